package com.wellero.dqxt.ui.maturity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.MaturityTestSuppertBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 经济指标的一道填空题：每个空一个输入框，输入即回调；全部填完时标记完成，最后一空按完成键翻到下一题
 */
public class SupplementQusetionFragment extends Fragment {

    private static final String KEY_QUESTION = "question";
    private static final String KEY_POSITION = "position";

    private TestAnswerChangeListener mAnswerChangeListener;
    private TestAnswerFullChangeListener mAnswerFullChangeListener;
    private TestFullListener mFullListener;

    private final List<EditText> listEdit = new ArrayList<>();

    public static SupplementQusetionFragment newInstance(MaturityTestSuppertBean question, int pos) {
        SupplementQusetionFragment fragment = new SupplementQusetionFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_QUESTION, question);
        args.putInt(KEY_POSITION, pos);
        fragment.setArguments(args);
        return fragment;
    }

    public void setExamAnswerChangeListener(TestAnswerChangeListener listener) {
        this.mAnswerChangeListener = listener;
    }

    public void setTestAnswerFullChangeListener(TestAnswerFullChangeListener listener) {
        this.mAnswerFullChangeListener = listener;
    }

    public void setTestFullListener(TestFullListener listener) {
        this.mFullListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplement_question, container, false);
        MaturityTestSuppertBean question = (MaturityTestSuppertBean) getArguments().getSerializable(KEY_QUESTION);
        final int pos = getArguments().getInt(KEY_POSITION);
        ((TextView) view.findViewById(R.id.tv_supplement_title)).setText((pos + 1) + "、" + question.getTitle());
        LinearLayout lyItems = (LinearLayout) view.findViewById(R.id.ly_supplement_items);
        listEdit.clear();
        int size = question.getItems().size();
        for (int i = 0; i < size; i++) {
            final int itemNum = i;
            MaturityTestSuppertBean.Item item = question.getItems().get(i);
            View itemView = inflater.inflate(R.layout.item_supplement_blank, lyItems, false);
            ((TextView) itemView.findViewById(R.id.tv_blank_name)).setText(item.getName());
            ((TextView) itemView.findViewById(R.id.tv_blank_unit)).setText(item.getUnit());
            EditText edit = (EditText) itemView.findViewById(R.id.edt_blank_value);
            edit.setImeOptions(i == size - 1 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mAnswerChangeListener != null) {
                        mAnswerChangeListener.answerChange(pos, itemNum, s.toString().trim());
                    }
                    if (mAnswerFullChangeListener != null) {
                        mAnswerFullChangeListener.answerFullChange(pos, isFull());
                    }
                }
            });
            listEdit.add(edit);
            lyItems.addView(itemView);
        }
        // 最后一空按完成键：本题填完则翻到下一题
        listEdit.get(size - 1).setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && isFull() && mFullListener != null) {
                mFullListener.full(pos);
            }
            return false;
        });
        return view;
    }

    private boolean isFull() {
        for (EditText edit : listEdit) {
            if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    public interface TestAnswerChangeListener {
        /**
         * @param id      题序（从 0 起）
         * @param itemNum 第几个空（从 0 起）
         */
        void answerChange(int id, int itemNum, String answer);
    }

    public interface TestAnswerFullChangeListener {
        void answerFullChange(int id, boolean flag);
    }

    public interface TestFullListener {
        void full(int num);
    }
}
