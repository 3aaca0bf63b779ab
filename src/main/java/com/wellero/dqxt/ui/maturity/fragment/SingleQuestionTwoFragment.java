/*
 * Shows one maturity question as a radio group built in onCreateView from the question's options.
 * The question, its position and any saved answer travel in the fragment arguments. Each option
 * button gets its 1-based option number as its id, so the checked id is the answer itself.
 * Choosing an option writes it back into the arguments and notifies the listener set by the host.
 */
package com.wellero.dqxt.ui.maturity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.QuestionBean;

import java.util.List;

/**
 * 成熟度测评的一道选择题：选项从 1 起编号，选中即回调 answerchange(题序, 选项号)
 */
public class SingleQuestionTwoFragment extends Fragment {

    private static final String KEY_QUESTION = "question";
    private static final String KEY_POSITION = "position";
    private static final String KEY_ANSWER = "answer";

    /**
     * Held only in this field, so a recreated fragment has no listener until the host sets one
     * again, though answers still reach the arguments.
     */
    private TestAnswerChangeListener mListener;

    /**
     * @param answer 已选的选项号，0 未答
     */
    public static SingleQuestionTwoFragment newInstance(QuestionBean question, int pos, int answer) {
        // Everything the view needs goes into the arguments bundle, so the view can be rebuilt
        // from the arguments alone.
        SingleQuestionTwoFragment fragment = new SingleQuestionTwoFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_QUESTION, question);
        args.putInt(KEY_POSITION, pos);
        args.putInt(KEY_ANSWER, answer);
        fragment.setArguments(args);
        return fragment;
    }

    public void setExamAnswerChangeListener(TestAnswerChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_question_two, container, false);
        final Bundle args = getArguments();
        QuestionBean question = (QuestionBean) args.getSerializable(KEY_QUESTION);
        // pos is 0-based and the title shows it 1-based, so pos 0 is shown as "1、" before the
        // title.
        final int pos = args.getInt(KEY_POSITION);
        ((TextView) view.findViewById(R.id.tv_question_dimension)).setText(question.getDimension());
        ((TextView) view.findViewById(R.id.tv_question_title)).setText((pos + 1) + "、" + question.getTitle());
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_question_option);
        List<String> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            RadioButton option = (RadioButton) inflater.inflate(R.layout.item_question_option, group, false);
            // Ids run from 1 to n and equal the option numbers, so the third option gets id 3, and
            // 0 remains free to mean unanswered.
            option.setId(i + 1);
            option.setText(options.get(i));
            group.addView(option);
        }
        // A stored answer of 0 means unanswered, so no button is checked.
        if (args.getInt(KEY_ANSWER) > 0) {
            group.check(args.getInt(KEY_ANSWER));
        }
        // 先恢复已选答案再监听，恢复不算作答
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Writing the choice into the arguments makes the next onCreateView restore the latest
            // choice instead of the answer given to newInstance.
            args.putInt(KEY_ANSWER, checkedId);
            if (mListener != null) {
                mListener.answerchange(pos, checkedId);
            }
        });
        return view;
    }

    public interface TestAnswerChangeListener {
        /**
         * @param id   题序（从 0 起）
         * @param type 选项号（从 1 起）
         */
        void answerchange(int id, int type);
    }
}
