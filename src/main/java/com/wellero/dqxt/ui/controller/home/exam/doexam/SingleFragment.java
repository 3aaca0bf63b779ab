/*
 * Shows one single-choice question. getSingleFragment packs the question and its options into
 * arguments, and init reads them back, sets the title and gives the options to SingleExamAdapter.
 * The adapter reports each pick through answerCallBack, which keeps singleAnswer at one element.
 * When the page stops being visible, the current answer is posted on EventBus as a QuestionEvent.
 * The host reads the answer with getFinalAnswer or restores a saved one with setAlreadyAnswer,
 * which needs init to have built the adapter first.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamQuestionlistModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit;
import com.wellero.dqxt.ui.controller.home.exam.adapter.SingleExamAdapter;
import com.wellero.dqxt.ui.controller.home.exam.event.QuestionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleFragment extends MVPBaseFragment implements SingleExamAdapter.OnAnswerCallBack {
    /**
     * Type code stored in the answer model to mark a single-choice question.
     */
    private static final int SINGLE_TYPE = 1;
    private static final String QUESTION = "question";
    private static final String ANSWERS = "answers";
    @BindView(R.id.tv_exam_singlequestion_title)
    TextView mTvSingleTitle;
    @BindView(R.id.irv_single_exam)
    IRecyclerView mIrvSingleExam;
    private SingleExamAdapter mAdapter;
    // 题目序号
    private int examId;
    /**
     * Null until the user picks an option or an earlier answer is restored; after that it holds
     * exactly one entry.
     */
    private ArrayList<String> singleAnswer;
    private List<ExamThemeItemListModel> listdataitem = new ArrayList<>();
    private ExamQuestionlistModel question;//题的数据
    private ExamAnswerModel mModel = new ExamAnswerModel();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            // This posts even when nothing is chosen, and then the event carries a null list.
            EventBus.getDefault().post(new QuestionEvent(examId, singleAnswer));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_single_mult_sup;
    }

    @Override
    protected void init(View view) {
        // The arguments must come from getSingleFragment, because the QUESTION and ANSWERS keys
        // are read here.
        question = (ExamQuestionlistModel) getArguments().getSerializable(QUESTION);
        examId = question.getQST_ID();
        mModel.setExamid(examId);
        mModel.setType(SINGLE_TYPE);
        mTvSingleTitle.setText(question.getQST_CONTENT());
        listdataitem = getArguments().getParcelableArrayList(ANSWERS);
        mAdapter = new SingleExamAdapter(mContext, listdataitem);
        mAdapter.setCallBack(this);
        RecyclerViewInit.init(mContext, mIrvSingleExam, mAdapter, new LinearLayoutManager(mContext));
    }

    public ExamAnswerModel getFinalAnswer() {
        // If nothing has been picked or restored, the model receives a null answer.
        mModel.setAnswer(singleAnswer);
        return mModel;
    }

    public void setAlreadyAnswer(ArrayList<String> answer) {
        // A null or empty list is ignored, so an unanswered question keeps its current selection.
        if (answer != null && answer.size() > 0) {
            singleAnswer = answer;
            mAdapter.setAnswer(answer);
            mAdapter.notifyDataSetChanged();
        }
    }

    public int getExamId() {
        return examId;
    }

    /**
     * 传递数据
     *
     * @param question 单选题的实体类
     * @param answers  选项列表 适配器需要用到
     * @return 单选题界面
     */
    public static SingleFragment getSingleFragment(ExamQuestionlistModel question, ArrayList<ExamThemeItemListModel> answers) {
        SingleFragment singleFragment = new SingleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION, question);
        bundle.putParcelableArrayList(ANSWERS, answers);
        singleFragment.setArguments(bundle);
        return singleFragment;
    }

    @Override
    public void answerCallBack(String answer) {
        // 尚未作答时先建立答案列表
        if (singleAnswer == null || singleAnswer.isEmpty()) {
            singleAnswer = new ArrayList<>();
            singleAnswer.add(answer);
        } else {
            // Replacing index 0 keeps the list at one element: picking B after A leaves ["B"].
            singleAnswer.set(0, answer);
        }
    }
}
