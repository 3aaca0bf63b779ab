/*
 * Shows a fill-in-the-blanks question as a column of numbered text boxes and reports every blank
 * together, as a list with one string per box, to an ExamAnswerChangeListener with type code 5.
 * setSupplement creates the boxes and their answer slots, and each box's watcher keeps its slot
 * equal to its text. addTextAnswer and setAnswer write into the same boxes and slots by index, so
 * setSupplement must run before them, and the listener must be set before any text changes.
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
 * 补充题
 */
@SuppressLint("NewApi")
public class SupplementQuestionView extends LinearLayout {
    private LinearLayout lyAnswer;
    private TextView tvTitle;
    private Context context;
    private List<String> listanswer = new ArrayList<String>();
    private ExamAnswerChangeListener examAnswerChangeListener;
    /**
     * Row i in this list and slot i in listanswer belong to the same blank.
     */
    private List<SupplementQuesionOption> listsqo = new ArrayList<SupplementQuesionOption>();

    public SupplementQuestionView(Context context) {
        super(context);
        init(context);
    }

    public SupplementQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SupplementQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_supplementquestion, this);
        tvTitle = (TextView) findViewById(R.id.tv_exam_supplementquestion_title);
        lyAnswer = (LinearLayout) findViewById(R.id.ly_exam_supplementquestion);
        this.context = context;
    }

    /**
     * 标题
     */
    public void setTitle(String strTitle) {
        tvTitle.setText(strTitle);
    }

    /**
     * 答题区域
     */
    public void setSupplement(int AnswerNum, final int examid) {
        // Rows are labelled from 0, so AnswerNum 3 gives rows 0, 1 and 2 and the answer list ["",
        // "", ""]; an AnswerNum of 0 or less adds nothing.
        for (int i = 0; i < AnswerNum; i++) {
            final int j = i;
            final SupplementQuesionOption sqo = new SupplementQuesionOption(context);
            sqo.setOption(i + "");
            listanswer.add("");
            listanswer.set(j, "");
            listsqo.add(sqo);
            sqo.edtAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing abc into row 1 of three then reports ["", "abc", ""], the whole list
                    // rather than just the changed blank.
                    listanswer.set(j, sqo.edtAnswer.getText().toString());
                    examAnswerChangeListener.answerchange(examid, 5, listanswer);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            lyAnswer.addView(sqo);
        }
    }

    /**
     * @param strAnswer 答案
     * @param i         位置
     * @param examID    考题编号
     */
    public void addTextAnswer(String strAnswer, int i, int examID) {
        // i must be below the number of rows. setText fires that row's watcher, which already
        // stores and reports the text; the next two lines repeat that with examID.
        listsqo.get(i).edtAnswer.setText(strAnswer);
        listanswer.set(i, strAnswer);
        examAnswerChangeListener.answerchange(examID, 5, listanswer);
    }

    /**
     * Fills rows from a saved list by position, so the list may not be longer than the row count;
     * each setText reports through that row's watcher.
     */
    public void setAnswer(List<String> listanswer) {
        for (int i = 0; i < listanswer.size(); i++) {
            this.listsqo.get(i).edtAnswer.setText(listanswer.get(i));
        }
    }

    public void setExamAnswerChangeListener(ExamAnswerChangeListener examAnswerChangeListener) {
        this.examAnswerChangeListener = examAnswerChangeListener;
    }

    /**
     * 补充题内容
     *
     */
    class SupplementQuesionOption extends LinearLayout {
        /**
         * Public so the outer view can attach watchers to the box and set its text directly.
         */
        public TextView tvOption;
        public EditText edtAnswer;

        public SupplementQuesionOption(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater.from(context).inflate(R.layout.layout_exam_supplementquestionoption, this);
            tvOption = (TextView) findViewById(R.id.tv_exam_supplementquestionoption_option);
            edtAnswer = (EditText) findViewById(R.id.edt_exam_supplementquestionoption_answer);
        }

        public void setOption(String strOption) {
            tvOption.setText(strOption);
        }

        public void setAnswer(String stranswer) {
            edtAnswer.setText(stranswer);
        }

        public String getAnswer() {
            return edtAnswer.getText().toString();
        }
    }
}
