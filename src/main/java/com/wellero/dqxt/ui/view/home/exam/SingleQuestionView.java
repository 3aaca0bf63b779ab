/*
 * Renders a single-choice question as a vertical list of option rows built from
 * ExamThemeItemListModel items. It reports the picked option's QI_ID, as a one-element string
 * list, to an ExamAnswerChangeListener with type code 1. setOption builds the rows, labels them
 * from Configure.ExamQuestionOption by position and wires the clicks; setSelectOption and
 * setAnswer move the highlight afterwards. These share slectIndex, the rows and the answer list,
 * so setOption must come first, and the listener must be set before a click or setSelectOption.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.base.Configure;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选
 */
@SuppressLint("NewApi")
public class SingleQuestionView extends LinearLayout {
    /**
     * Kept from init so setOption can create option rows with the same context.
     */
    private Context cotnext;
    private LinearLayout lySingle;
    private TextView tvTitle;
    private List<ExamThemeItemListModel> listSingleOption;
    /**
     * -1 means no option is lit. Any other value indexes both lsqos and listSingleOption, which
     * stay in step because rows are created in list order.
     */
    private int slectIndex = -1; // 选择的位置
    private List<SingleQuestionOption> lsqos = new ArrayList<SingleQuestionOption>();
    private List<String> listanswer = new ArrayList<String>();// 答案ID集合
    private ExamAnswerChangeListener examAnswerChangeListener;

    public SingleQuestionView(Context context) {
        super(context);
        init(context);
    }

    public SingleQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_singlequetion, this);
        lySingle = (LinearLayout) findViewById(R.id.ly_exam_singlequestion);
        tvTitle = (TextView) findViewById(R.id.tv_exam_singlequestion_title);
        cotnext = context;
    }

    /**
     * 设置题目
     */
    public void setOption(List<ExamThemeItemListModel> listoption, final int examid) {
        listSingleOption = listoption;
        // Configure.ExamQuestionOption needs at least as many entries as there are options,
        // because row i takes its label from entry i.
        for (int i = 0; i < listSingleOption.size(); i++) {
            SingleQuestionOption sqo = new SingleQuestionOption(cotnext);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            sqo.setLayoutParams(layoutParams);
            sqo.setTitle(listSingleOption.get(i).getQI_CONTENT());
            sqo.setOption(Configure.ExamQuestionOption[i]);
            lsqos.add(sqo);
        }
        for (int i = 0; i < lsqos.size(); i++) {
            // Each listener captures its own copy j, because the changing loop variable cannot be
            // used inside the anonymous class.
            final int j = i;
            lsqos.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the lit option again does nothing and sends no report. Otherwise
                    // the old row is unlit, the new one is lit, and the answer list is replaced by
                    // the new QI_ID, so it holds exactly one id.
                    if (j != slectIndex) {
                        if (slectIndex != -1) {
                            lsqos.get(slectIndex).setSelect(false);
                        }
                        slectIndex = j;
                        lsqos.get(slectIndex).setSelect(true);
                        listanswer.clear();
                        // With option ids 11, 12 and 13, clicking the second row reports ["12"].
                        listanswer.add(listSingleOption.get(j).getQI_ID() + "");
                        examAnswerChangeListener.answerchange(examid, 1, listanswer);
                    }
                }
            });
            lySingle.addView(lsqos.get(i));
        }
    }

    /**
     * 单选题标题
     */
    public void setTitle(String strTitle) {
        tvTitle.setText(strTitle);
    }

    /**
     * 设置选择
     */
    public void setSelectOption(int i, int examid) {
        // i must be below the option count. This lights option i after unlighting the previous
        // option, and it reports even if i was already chosen.
        if (slectIndex != -1) {
            lsqos.get(slectIndex).setSelect(false);
        }
        slectIndex = i;
        lsqos.get(slectIndex).setSelect(true);
        listanswer.clear();
        listanswer.add(listSingleOption.get(i).getQI_ID() + "");
        examAnswerChangeListener.answerchange(examid, 1, listanswer);
    }

    /**
     * 设置答案
     */
    public void setAnswer(String optionid) {
        // Matches each QI_ID, as text, against optionid; with ids 11, 12, 13 and optionid "12",
        // row 1 is lit. No match leaves the highlight as it was, and nothing is reported.
        for (int i = 0; i < listSingleOption.size(); i++) {
            if ((listSingleOption.get(i).getQI_ID() + "").equals(optionid)) {
                if (slectIndex != -1) {
                    lsqos.get(slectIndex).setSelect(false);
                }
                lsqos.get(i).setSelect(true);
                slectIndex = i;
                break;
            }
        }
    }

    public void setExamAnswerChangeListener(ExamAnswerChangeListener examAnswerChangeListener) {
        this.examAnswerChangeListener = examAnswerChangeListener;
    }

    /**
     * 单选选项
     */
    class SingleQuestionOption extends LinearLayout {
        /**
         * tvOption shows the position label and carries the highlight; tvTitle holds the option
         * text.
         */
        private TextView tvOption, tvTitle;

        public SingleQuestionOption(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater.from(context).inflate(R.layout.layout_exam_singlequestionoption, this);
            tvOption = (TextView) findViewById(R.id.tv_exam_singlequestionoption_option);
            tvTitle = (TextView) findViewById(R.id.tv_exam_singlequestionoption_title);
        }

        public void setTitle(String strTitle) {
            tvTitle.setText(strTitle);
        }

        public void setOption(String strOption) {
            tvOption.setText(strOption);
        }

        /**
         * 点亮
         */
        public void setSelect(boolean select) {
            // Changes only the label's background and text colour; the outer view tracks which row
            // is lit in slectIndex.
            if (select) {
                tvOption.setBackgroundResource(R.drawable.style_bgexam_singlequestionoption_highlight);
                tvOption.setTextColor(Color.rgb(255, 255, 255));
            } else {
                tvOption.setTextColor(Color.rgb(76, 76, 76));
                tvOption.setBackgroundResource(R.drawable.style_bgexam_singlequestionoption_normal);
            }
        }
    }
}
