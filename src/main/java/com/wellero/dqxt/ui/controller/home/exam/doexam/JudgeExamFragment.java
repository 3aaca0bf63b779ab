/*
 * Shows a true/false question and records the choice as a one-element answer list, "1" for true
 * and "2" for false. The question comes from the fragment arguments set by getJudgeExamFragment
 * and is read in init, which also wires the radio group to putAnswer. Each time the page becomes
 * hidden, the current list is posted on the EventBus with the question id. getFinalAnswer returns
 * the same answer model each time, refreshed with the list.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamQuestionlistModel;
import com.wellero.dqxt.ui.controller.home.exam.event.QuestionEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 判断
 */

public class JudgeExamFragment extends MVPBaseFragment {
    @BindView(R.id.tv_exam_judgequestion_title)
    TextView mTvExamJudgequestionTitle;
    @BindView(R.id.rg_exam_judge)
    RadioGroup mRgExamJudge;
    @BindView(R.id.rb_exam_judge_right)
    RadioButton mRbExamJudgeRight;
    @BindView(R.id.rb_exam_judge_error)
    RadioButton mRbExamJudgeError;

    private static final String QUESTION = "question";
    private ExamQuestionlistModel question;
    private static final int JUDGE_TYPE = 3;//题目类型
    private int examId;//试题id
    /**
     * Empty until the user chooses; after that it holds exactly one element.
     */
    private ArrayList<String> answer = new ArrayList<>();//判断题答案
    private static final String RIGHT = "1";//正确
    private static final String ERR = "2";//错误
    /**
     * Reused by every getFinalAnswer call; examid and type are set once in init.
     */
    private ExamAnswerModel mModel = new ExamAnswerModel();
    public static JudgeExamFragment getJudgeExamFragment(ExamQuestionlistModel question) {
        JudgeExamFragment judgeExamFragment = new JudgeExamFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION, question);
        judgeExamFragment.setArguments(bundle);
        return judgeExamFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_exam_judgequestion;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            // Fires every time the page is switched away from, so the same answer may be posted
            // several times.
            EventBus.getDefault().post(new QuestionEvent(examId,answer));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    protected void init(View view) {
        question = (ExamQuestionlistModel) getArguments().getSerializable(QUESTION);
        examId = question.getQST_ID();
        mModel.setExamid(examId);
        mModel.setType(JUDGE_TYPE);
        mTvExamJudgequestionTitle.setText(question.getQST_CONTENT());
        mRgExamJudge.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == mRbExamJudgeRight.getId()) putAnswer(RIGHT);
            else if (checkedId == mRbExamJudgeError.getId()) putAnswer(ERR);
        });
    }

    @Override
    protected void initInjector() {

    }

    public int getExamId() {
        return examId;
    }

    public ExamAnswerModel getFinalAnswer() {
        mModel.setAnswer(answer);
        return mModel;
    }

    /**
     * 当已经答过
     */
    public void setAlreadyAnswer(String answer){
        if (answer.equals(RIGHT)){
            mRbExamJudgeRight.setChecked(true);
        }else {
            mRbExamJudgeError.setChecked(true);
        }
        putAnswer(answer);
    }

    // 答案只占第一个位置，列表为空时先添加
    private void putAnswer(String value) {
        if (answer.isEmpty()) answer.add(value);
        else answer.set(0, value);
    }
}
