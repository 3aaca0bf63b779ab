/*
 * Binds multiple-choice options, each row showing a letter chosen by position from
 * Configure.ExamQuestionOption, followed by the option content. The answers set of QI_ID strings
 * decides which markers are on. A click toggles the row's marker, reports that QI_ID to the
 * callback for adding or removing, and then rebinds every row. The shown code never edits answers
 * itself, so after the rebind the marks follow whatever the callback owner keeps in that set.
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

import java.util.HashSet;
import java.util.List;

/**
 * 多选题适配器
 */
public class MultExamAdapter extends BaseRecyclerAdapter<ExamThemeItemListModel> {

    /**
     * Must be set before rows bind, because setData iterates it.
     */
    private HashSet<String> answers;

    private OnAnswerCallBack mCallBack;

    public HashSet<String> getAnswers() {
        return answers;
    }

    public void setAnswers(HashSet<String> answers) {
        this.answers = answers;
    }

    public MultExamAdapter(Context context, List<ExamThemeItemListModel> list) {
        super(context, list);
    }

    public void setCallBack(OnAnswerCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder viewholder = super.onCreateViewHolder(parent, viewType);
        // An option row is inflated only when the base adapter supplies no holder.
        if (viewholder == null) {
            View view = mLayoutInflater.inflate(R.layout.layout_exam_checkquestionoption, parent, false);
            viewholder = new MultViewHolder(view);
        }
        return viewholder;
    }

    public class MultViewHolder extends IViewHolder<ExamThemeItemListModel> {
        TextView mOption;
        public MultViewHolder(View itemView) {
            super(itemView);
            mOption = (TextView) getView(R.id.tv_exam_checkquestionoption_option);
        }

        @Override
        public void setData(final ExamThemeItemListModel data) {
            super.setData(data);
            // The position indexes the letter array, so the list cannot hold more options than
            // that array.
            setText(R.id.tv_exam_checkquestionoption_option,
                    Configure.ExamQuestionOption[getIPosition()])
                    .setText(R.id.tv_exam_checkquestionoption_title, data.getQI_CONTENT());
            // mCallBack must be set before any click.
            itemView.setOnClickListener(v -> {
                if (mOption.isEnabled()) {
                    mOption.setEnabled(false);
                    mCallBack.removeAnswerCallBack(String.valueOf(data.getQI_ID()));
                } else {
                    mOption.setEnabled(true);
                    mCallBack.addAnswerCallBack(String.valueOf(data.getQI_ID()));
                }
                notifyDataSetChanged();
            });
            // This loop only ever turns the marker on; the marker is cleared just before it.
            mOption.setEnabled(false);
            for (String s : answers) {
                if (s.equals(String.valueOf(data.getQI_ID()))) mOption.setEnabled(true);
            }

        }
    }

    /**
     * 回调
     */
    public interface OnAnswerCallBack {
        void addAnswerCallBack(String id);
        void removeAnswerCallBack(String id);
    }


}
