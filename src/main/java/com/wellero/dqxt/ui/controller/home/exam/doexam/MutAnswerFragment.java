/*
 * Shows a multiple-choice question whose options come from the fragment arguments and are listed
 * in a recycler view through MultExamAdapter. The adapter reports ticks and unticks through the
 * add and remove callbacks, which edit one HashSet that the adapter also holds, so both see the
 * same selection. When the page becomes hidden, a copy of the selection is posted on the EventBus
 * with the question id, and getFinalAnswer copies it into the answer model. Because the selection
 * is a set, duplicates collapse and the list order follows set iteration, not option order.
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
import com.wellero.dqxt.ui.controller.home.exam.adapter.MultExamAdapter;
import com.wellero.dqxt.ui.controller.home.exam.event.QuestionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多选题
 */

public class MutAnswerFragment extends MVPBaseFragment  implements MultExamAdapter.OnAnswerCallBack{
    @BindView(R.id.tv_exam_singlequestion_title)
    TextView mTvMultTitle;
    @BindView(R.id.irv_single_exam)
    IRecyclerView mIrvMultExam;
    private List<ExamThemeItemListModel> listdataitem = new ArrayList<>();
    private ExamQuestionlistModel question;
    private static final String QUESTION = "question";
    private int examId;//试题id
    private static final String ANSWERS = "answers";
    /**
     * The same instance is handed to the adapter in init and in setAlreadyAnswer, so the two never
     * hold separate selections.
     */
    private HashSet<String> answers = new HashSet<>();//答案集合
    private MultExamAdapter mAdapter;
    private static final int MULT_TYPE = 2;//题目类型
    private ExamAnswerModel mModel = new ExamAnswerModel();

    public static MutAnswerFragment getMutAnswerFragment(ExamQuestionlistModel question, ArrayList<ExamThemeItemListModel> answers) {
        MutAnswerFragment mutAnswerFragment = new MutAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION, question);
        // The options must be Parcelable to go into the arguments bundle.
        bundle.putParcelableArrayList(ANSWERS, answers);
        mutAnswerFragment.setArguments(bundle);
        return mutAnswerFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            ArrayList<String> list = new ArrayList<>();
            // A copy is posted, so later edits to the set do not change an event that was already
            // sent.
            list.addAll(answers);
            EventBus.getDefault().post(new QuestionEvent(examId,list));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_single_mult_sup;
    }

    public ExamAnswerModel getFinalAnswer() {
        ArrayList<String> multAnswerList = new ArrayList<>();
        // With no selection the model gets an empty list, never null.
        if (answers.size()>0)
        multAnswerList.addAll(answers);
        mModel.setAnswer(multAnswerList);
        return mModel;
    }

    public void setAlreadyAnswer(ArrayList<String> answers) {
        // An empty list leaves the current selection unchanged. For example, ["A","B"] replaces
        // {"C"} with {"A","B"}, and the adapter is redrawn. mAdapter only exists after init.
        if (answers.size() > 0) {
            this.answers.clear();
            this.answers.addAll(answers);
            mAdapter.setAnswers(this.answers);
            mAdapter.notifyDataSetChanged();

        }
    }

    public int getExamId() {
        return examId;
    }

    @Override
    protected void init(View view) {
        question = (ExamQuestionlistModel) getArguments().getSerializable(QUESTION);
        examId = question.getQST_ID();
        mModel.setExamid(examId);

        mModel.setType(MULT_TYPE);
        mTvMultTitle.setText(question.getQST_CONTENT());
        // Replaces the initial empty list with the options stored by getMutAnswerFragment.
        listdataitem = getArguments().getParcelableArrayList(ANSWERS);
        mAdapter = new MultExamAdapter(mContext, listdataitem);
        mAdapter.setAnswers(answers);
        mAdapter.setCallBack(this);
        RecyclerViewInit.init(mContext, mIrvMultExam, mAdapter, new LinearLayoutManager(mContext));
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void addAnswerCallBack(String answer) {
        // Adding an option that is already selected has no effect, because answers is a set.
        answers.add(answer);
    }

    @Override
    public void removeAnswerCallBack(String answer) {
        answers.remove(answer);
    }
}
