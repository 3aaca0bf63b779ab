/*
 * Shows an open-answer question with one text box and reports the typed text to an
 * ExamAnswerChangeListener with type code 4. setTitle must run first, because it adds the one
 * answer slot and installs the watcher that rewrites slot 0 on every text change, and addAnswer
 * and setAnswer rely on both. The listener also has to be set before any text changes.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答题
 */
@SuppressLint("NewApi")
public class QuestionQuestionView extends LinearLayout {
    private TextView tvTitle;
    private EditText edtAnswer;
    private List<String> listanswer = new ArrayList<String>();
    private ExamAnswerChangeListener examAnswerChangeListener;

    public QuestionQuestionView(Context context) {
        super(context);
        init(context);
    }

    public QuestionQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_questionquestion, this);
        tvTitle = (TextView) findViewById(R.id.tv_exam_questionquestion_title);
        edtAnswer = (EditText) findViewById(R.id.edt_exam_questionquestion_answer);
    }

    public void setTitle(String strtitle, final int examid) {
        tvTitle.setText(strtitle);
        // Slot 0 is the only slot; the watcher and addAnswer replace it rather than add to it.
        listanswer.add("");
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box rather than the changed range, so slot 0 always equals the
                // current text.
                listanswer.set(0, edtAnswer.getText().toString());
                examAnswerChangeListener.answerchange(examid, 4, listanswer);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void addAnswer(String strAnswer, int examID) {
        // setText fires the watcher, which already stores and reports the text; the lines below
        // then store it and report it again with examID.
        edtAnswer.setText(strAnswer);
        listanswer.set(0, strAnswer);
        examAnswerChangeListener.answerchange(examID, 4, listanswer);
    }

    public void setAnswer(String answer) {
        // Restores text without a direct report; the watcher reports it.
        edtAnswer.setText(answer);
    }

    public void setExamAnswerChangeListener(ExamAnswerChangeListener examAnswerChangeListener) {
        this.examAnswerChangeListener = examAnswerChangeListener;
    }


}
