/*
 * Shows an open-answer question and keeps the typed text as the single element of an answer list.
 * init resets the list to one empty string and adds a text watcher that copies the edit text into
 * that element after each change. When the page becomes hidden, the list is posted on the EventBus
 * with the question id. getFinalAnswer returns one reused answer model filled with that list.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
 * 问答
 */

public class QuestionFragment extends MVPBaseFragment {
    @BindView(R.id.tv_exam_questionquestion_title)
    TextView mTvExamQuestionTitle;
    @BindView(R.id.edt_exam_questionquestion_answer)
    EditText mEdtExamQuestionAnswer;

    private static final String QUESTION = "question";
    private ExamQuestionlistModel question;
    /**
     * Type code 4 sent in the answer model, matching case 4 in ExamDoingActivity.initPagers.
     */
    private static final int JUDGE_TYPE = 4;//题目类型
    private int examId;//试题id
    /**
     * After init it always has exactly one element, so set(0, ...) is valid.
     */
    private ArrayList<String> answer = new ArrayList<>();//问答题答案
    private ExamAnswerModel mModel = new ExamAnswerModel();

    public static QuestionFragment getQuestionFragment(ExamQuestionlistModel question) {
        QuestionFragment questionFragment = new QuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION, question);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_exam_questionquestion;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (!isVisibleToUser) {
            // Posts on every switch away from the page, so the same text may be sent several
            // times.
            EventBus.getDefault().post(new QuestionEvent(examId,answer));
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    protected void init(View view) {
        // Clearing first keeps the list at exactly one element even if init runs again when the
        // view is recreated.
        answer.clear();
        answer.add("");
        question = (ExamQuestionlistModel) getArguments().getSerializable(QUESTION);
        examId = question.getQST_ID();
        mModel.setExamid(examId);

        mModel.setType(JUDGE_TYPE);
        mTvExamQuestionTitle.setText(question.getQST_CONTENT());
        mEdtExamQuestionAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores "" rather than leaving the previous text in place.
                if (TextUtils.isEmpty(mEdtExamQuestionAnswer.getText())){
                    answer.set(0,"");
                }else {
                    answer.set(0,mEdtExamQuestionAnswer.getText().toString());
                }
            }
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
     * Only the stored answer changes, and null becomes ""; the edit text is not updated, so the
     * next edit by the user overwrites this value.
     */
    public void setAlreadyAnswer(String answer) {
        if (answer != null) {
            this.answer.set(0, answer);
        }else {
            this.answer.set(0, "");
        }
    }
}
