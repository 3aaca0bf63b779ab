/*
 * Binds fill-in rows, each showing its label string and an EditText whose changes are reported
 * with that label through the callback. Holders are recycled, so setData first detaches the
 * previous row's watcher and clears the field. It then attaches a watcher for the new label and
 * finally restores any saved answer for the position from answers.
 */
package com.wellero.dqxt.ui.controller.home.exam.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellero.dqxt.R;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *  补充题适配器
 */

public class SupplementAdapter extends BaseRecyclerAdapter<String> {
    private OnAnswerCallBack mBack;
    /**
     * Indexed by row position. When non-empty, it must have an entry for every bound position.
     */
    private ArrayList<String> answers;

    public SupplementAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setBack(OnAnswerCallBack back) {
        mBack = back;
    }

    public void setAnswers(ArrayList<String> answers) {
        this.answers = answers;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder view = super.onCreateViewHolder(parent, viewType);
        if (view == null) {
             View v = mLayoutInflater.inflate(R.layout.layout_exam_supplementquestionoption, parent, false);
            view = new SupplementViewHolder(v);
        }
        return view;
    }

    public class SupplementViewHolder extends IViewHolder<String> {
        /**
         * Looked up once per holder and reused for every row the holder is rebound to.
         */
        private final EditText mEdtAnswer;
        private TextWatcher mWatcher;

        public SupplementViewHolder(View itemView) {
            super(itemView);
            mEdtAnswer = (EditText) getView(R.id.edt_exam_supplementquestionoption_answer);
        }

        @Override
        public void setData(final String data) {
            super.setData(data);
            setText(R.id.tv_exam_supplementquestionoption_option, data);

            // Removing the old watcher first keeps the clearing below from being reported under
            // the previous row's label.
            if (mWatcher != null)
                mEdtAnswer.removeTextChangedListener(mWatcher);
            mEdtAnswer.setText("");
            mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change is reported, including clearing the field.
                    mBack.answerCallBack(data, mEdtAnswer.getText().toString());
                }
            };
            mEdtAnswer.addTextChangedListener(mWatcher);

            // The watcher is already attached, so restoring a saved answer reports it back through
            // mBack. mBack must therefore be set before binding whenever answers are present. A
            // null entry leaves the field empty.
            if (answers != null && answers.size() > 0){
                if (answers.get(getIPosition())!=null)
                mEdtAnswer.setText(answers.get(getIPosition()));
            }
        }
    }

    /**
     * 回调
     */

    public interface OnAnswerCallBack {
        void answerCallBack(String data,String answerContent);
    }
}
