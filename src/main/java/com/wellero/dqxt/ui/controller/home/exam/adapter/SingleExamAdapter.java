/*
 * Binds single-choice options, each with a position letter and its content. mAnswer holds at most
 * one QI_ID. A click toggles its row, replaces mAnswer, reports the choice and rebinds all rows,
 * so the previous mark clears. For example, with rows for QI_ID 5 and 6 and mAnswer [5], clicking
 * row 6 sets mAnswer to [6], reports 6, and the rebind clears row 5.
 */
package com.wellero.dqxt.ui.controller.home.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnora.common.base.Configure;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *  单选题适配器
 */

public class SingleExamAdapter extends BaseRecyclerAdapter<ExamThemeItemListModel>{

    private OnAnswerCallBack mCallBack;
    /**
     * Null means no choice. Only element 0 is read, so a non-null list must not be empty.
     */
    private ArrayList<String> mAnswer;

    public SingleExamAdapter(Context context, List<ExamThemeItemListModel> list) {
        super(context, list);
    }

    /**
     * Clicks replace this reference with a new list instead of adding to the one passed in, so the
     * caller's list is not updated by clicks.
     */
    public void setAnswer(ArrayList<String> answer) {
        mAnswer = answer;
    }

    public void setCallBack(OnAnswerCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewholder = super.onCreateViewHolder(parent, viewType);
        if (viewholder == null) {
            View view = mLayoutInflater.inflate(R.layout.layout_exam_singlequestionoption, parent, false);
            viewholder = new SingleViewHolder(view);
        }
        return viewholder;
    }

    public class SingleViewHolder extends IViewHolder<ExamThemeItemListModel> {
        private TextView mOption;
        public SingleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(final ExamThemeItemListModel data) {
            super.setData(data);
            mOption = (TextView) getView(R.id.tv_exam_singlequestionoption_option);
            // The position indexes Configure.ExamQuestionOption, so the options cannot outnumber
            // that array.
            setText(R.id.tv_exam_singlequestionoption_title, data.getQI_CONTENT())
                    .setText(R.id.tv_exam_singlequestionoption_option, Configure.ExamQuestionOption[getIPosition()]);
            // Marks the row whose QI_ID matches the stored answer. Rows that do not match are
            // cleared.
            mOption.setEnabled(mAnswer != null && mAnswer.get(0).equals(String.valueOf(data.getQI_ID())));

            // A click toggles this row and stores it as the answer. Deselecting reports null, and
            // selecting reports the row's QI_ID. mCallBack must be set before any click.
            itemView.setOnClickListener(v -> {
                if (mOption.isEnabled()){
                    mOption.setEnabled(false);
                    mAnswer = null;
                    mCallBack.answerCallBack(null);
                } else {
                    mOption.setEnabled(true);
                    mAnswer = new ArrayList<>();
                    mAnswer.add(String.valueOf(data.getQI_ID()));
                    mCallBack.answerCallBack(String.valueOf(data.getQI_ID()));
                }
                notifyDataSetChanged();
            });
        }
    }

    /**
     * 回调
     */
    public interface OnAnswerCallBack {
        void answerCallBack(String answer);
    }
}
