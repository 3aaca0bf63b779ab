/*
 * Shows one fill-in-the-blank question with one input row per blank. The factory stores the
 * question in arguments. init builds numbered keys in options and an answers map seeded with empty
 * strings, and SupplementAdapter reports each edit through answerCallBack into that map.
 * getFinalAnswer and the visibility hook both read the map in options order, so the answer list
 * lines up blank by blank. setAlreadyAnswer writes a saved list back into the map and the adapter,
 * and it must run after init.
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
import com.wellero.dqxt.ui.controller.home.exam.adapter.SupplementAdapter;
import com.wellero.dqxt.ui.controller.home.exam.event.QuestionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 填空题界面
 */
public class SupplementAnswerFragment extends MVPBaseFragment implements SupplementAdapter.OnAnswerCallBack {
    /**
     * Type code stored in the answer model to mark a fill-in question.
     */
    private static final int SUPPLEMENT_TYPE = 5;
    private static final String QUESTION = "question";
    private static final String ANSWERS = "answers";

    @BindView(R.id.tv_exam_singlequestion_title)
    TextView mTvExamSupplementTitle;
    @BindView(R.id.irv_single_exam)
    IRecyclerView mIrvSupplementExam;
    private SupplementAdapter mAdapter;
    private int examId;
    private ExamQuestionlistModel question;//题的数据
    private List<ExamThemeItemListModel> listdataitem = new ArrayList<>();
    private ExamAnswerModel mModel = new ExamAnswerModel();
    private ArrayList<String> supplementAnswer = new ArrayList<>();
    private ArrayList<String> options = new ArrayList<>();
    /**
     * Maps each blank key ("1", "2", ...) to the text typed for it.
     */
    private Map<String, String> answers = new HashMap<>();

    public static SupplementAnswerFragment getSupplementAnswerFragment(ExamQuestionlistModel question) {
        SupplementAnswerFragment fragment = new SupplementAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION, question);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            ArrayList<String> answers = new ArrayList<>();
            // This follows the same ordered walk as getFinalAnswer: options ["1","2"] with answers
            // {"1":"a","2":""} posts ["a",""].
            for (int i = 0; i < options.size(); i++) {
                answers.add(this.answers.get(options.get(i)));
            }
            EventBus.getDefault().post(new QuestionEvent(examId, answers));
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
        // The arguments must come from getSupplementAnswerFragment, which stores only the question
        // under QUESTION.
        question = (ExamQuestionlistModel) getArguments().getSerializable(QUESTION);
        examId = question.getQST_ID();//题目序号
        mModel.setExamid(examId);//题目序号
        mModel.setType(SUPPLEMENT_TYPE);//类型
        mTvExamSupplementTitle.setText(question.getQST_CONTENT());
        // options holds one key per blank, numbered from 1. For example, QST_FILLNUM 3 gives options
        // ["1", "2", "3"] and answers {"1": "", "2": "", "3": ""}.
        options.clear();
        int fillNum = question.getQST_FILLNUM();
        for (int i = 1; i <= fillNum; i++)
            options.add(String.valueOf(i));
        for (int i = 0; i < options.size(); i++)
            answers.put(options.get(i), "");
        mAdapter = new SupplementAdapter(mContext, options);
        mAdapter.setBack(this);
        RecyclerViewInit.init(mContext, mIrvSupplementExam, mAdapter, new LinearLayoutManager(mContext));
    }

    public ExamAnswerModel getFinalAnswer() {
        ArrayList<String> answerList = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            answerList.add(answers.get(options.get(i)));
        }
        mModel.setAnswer(answerList);
        return mModel;
    }

    public void setAlreadyAnswer(ArrayList<String> answers) {
        // The saved list must hold at least options.size() entries, otherwise get(i) throws; extra
        // entries reach only the adapter.
        for (int i = 0; i < options.size(); i++) {
            this.answers.put(options.get(i), answers.get(i));
        }
        mAdapter.setAnswers(answers);
        mAdapter.notifyDataSetChanged();
    }

    public int getExamId() {
        return examId;
    }

    @Override
    public void answerCallBack(String num, String answer) {
        // num is expected to be a key from options; a key outside that list is stored but never
        // read back.
        answers.put(num, answer);
    }
}
