/*
 * Presents a true/false question as a two-button radio group and reports the choice to an
 * ExamAnswerChangeListener with type code 3. The group listener, setChecked and setAnswer share a
 * single-slot answer list that holds "1" for the right button and "2" for the error button.
 * setExamAnswerChangeListener has to be called before any button is checked, because every report
 * goes straight to the listener.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellero.dqxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 判断题
 */
@SuppressLint("NewApi")
public class JudgeQuestionView extends LinearLayout {
    private TextView tvTitle;
    private RadioGroup rg;
    private RadioButton rbRight, rbError;
    /**
     * Question id sent with choices the user makes; setTitle stores it.
     */
    private int examid;
    private List<String> listanswer = new ArrayList<String>();
    private ExamAnswerChangeListener examAnswerChangeListener;
    public JudgeQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public JudgeQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JudgeQuestionView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_judgequestion, this);
        rg = (RadioGroup) findViewById(R.id.rg_exam_judge);
        rbRight = (RadioButton) findViewById(R.id.rb_exam_judge_right);
        rbError = (RadioButton) findViewById(R.id.rb_exam_judge_error);
        tvTitle = (TextView) findViewById(R.id.tv_exam_judgequestion_title);
        // Seeds slot 0 so the later set(0, ...) calls have an element to replace.
        listanswer.add("");
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == rbRight.getId()) {
                    listanswer.set(0, "1");
                } else if (i == rbError.getId()) {
                    listanswer.set(0, "2");
                }
                examAnswerChangeListener.answerchange(examid, 3, listanswer);
            }
        });
    }

    public void setTitle(String strtitle, int examid) {
        tvTitle.setText(strtitle);
        this.examid = examid;
    }

    /**
     * Restores a saved choice and reports it with the given id. performClick checks the button,
     * and if that button was not checked yet, the group listener also reports, using the id stored
     * by setTitle.
     */
    public void setChecked(Boolean begin, int examid) {
        if (begin) {
            listanswer.set(0, "1");
            rbRight.performClick();
        } else {
            listanswer.set(0, "2");
            rbError.performClick();
        }
        examAnswerChangeListener.answerchange(examid, 3, listanswer);
    }

    /**
     * Checks the same buttons as setChecked but makes no direct report; any report comes only from
     * the group listener.
     */
    public void setAnswer(Boolean answer) {
        if (answer) {
            rbRight.performClick();
        } else {
            rbError.performClick();
        }
    }

    public void setExamAnswerChangeListener(ExamAnswerChangeListener examAnswerChangeListener) {
        this.examAnswerChangeListener = examAnswerChangeListener;

    }
}
