/*
 * Shows one answered question after an exam ends: its text, the options or blanks, and the score,
 * plus the correct answer and a verdict when testType is set. newInstance packs the question, its
 * position, its type code (1 single choice, 2 multiple choice, 3 true/false, 4 short answer, 5
 * fill-in) and testType into arguments. init unpacks these, picks an adapter and a type-specific
 * marking step, then calls setData to fill the rows and labels. The views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.wellero.dqxt.ui.exam.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnora.common.utils.KeyBoardUtil;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.bean.AnswerBean;
import com.wellero.dqxt.entity.bean.AnswerDetailBean;
import com.wellero.dqxt.entity.bean.AnswerpaperItemMapListBean;
import com.wellero.dqxt.entity.bean.ChoiceBean;
import com.wellero.dqxt.entity.bean.EndItemBean;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.ui.exam.adapter.EndChoiceAdapter;
import com.wellero.dqxt.ui.exam.adapter.EndSupplementAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamEndAnswerFragment extends MVPBaseFragment {
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_problem_score)
    TextView tvProblemScore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_answer)
    LinearLayout lyAnswer;
    @BindView(R.id.sv_test)
    ScrollView svTest;
    @BindView(R.id.et_answer_brif)
    TextView etAnswerBrif;
    @BindView(R.id.recy_answer)
    RecyclerView recyAnswer;
    @BindView(R.id.tv_ansewer)
    TextView tvAnsewer;
    Unbinder unbinder;

    /**
     * Null for short-answer and unknown types; the other code checks it or is only reached for
     * types that create it.
     */
    private BaseRecyclerAdapter mAdapter;
    private AnswerDetailBean data;
    private Boolean testType;
    private int index = 0;
    /**
     * Handed to the adapters at construction; no code in this class adds to it.
     */
    private List<AnswerBean> listString = new ArrayList<>();
    private int mType = 0;
    /**
     * Fill-in answers by blank position, sized to QST_FILLNUM in toGapFilling.
     */
    private List<String> listSupplement = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_exam_end_answer;
    }

    @Override
    protected void init(View view) {
        // data must be read before the switch, because the helper methods called in each case read
        // it.
        data = getArguments().getParcelable("test");
        index = getArguments().getInt("index");
        mType = getArguments().getInt("type");
        testType = getArguments().getBoolean("testType");
        switch (mType) {
            case 1://单选
                tvTag.setText("单选题");
                mAdapter = new EndChoiceAdapter(getContext(), listString, false, testType);
                toSingleOrMutli();
                break;
            case 2://多选
                tvTag.setText("多选题");
                mAdapter = new EndChoiceAdapter(getContext(), listString, true, testType);
                toSingleOrMutli();
                break;
            case 3://判断
                tvTag.setText("判断题");
                mAdapter = new EndChoiceAdapter(getContext(), listString, false, testType);
                toJudgeProblem();
                break;
            case 4://简答
                tvTag.setText("简答题");
                toShortAnswer();
                break;
            case 5://填空
                tvTag.setText("填空题");
                mAdapter = new EndSupplementAdapter(getContext(), listString, testType);
                toGapFilling();
                break;
            default:
                break;
        }
        // For type 4 this sets a null adapter; toShortAnswer has already hidden the list.
        recyAnswer.setAdapter(mAdapter);
        recyAnswer.setLayoutManager(new LinearLayoutManager(mContext));
        // Runs after the helpers so that the option rows it builds land in the adapters they
        // configured.
        setData(data, index, mType);
        KeyBoardUtil.hideKeybord(view, mContext);
    }

    /**
     * The keys used here must match those read in init.
     */
    public static ExamEndAnswerFragment newInstance(AnswerDetailBean item, int posion, int problemType, boolean testType) {
        ExamEndAnswerFragment fragment = new ExamEndAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("test", item);
        bundle.putInt("index", posion);
        bundle.putInt("type", problemType);
        bundle.putBoolean("testType", testType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjector() {

    }

    public void setData(AnswerDetailBean data, int i, int type) {
        this.index = i;
        this.data = data;
        // The arithmetic runs before the string join, so position 0 shows as "1、 …".
        tvTitle.setText(i + 1 + "、 " + data.getQST_CONTENT());
        List<AnswerBean> listdata = new ArrayList<>();
        // Counts only the kept options, so skipped null-content items leave no gaps in the display
        // order.
        int index = 0;
        // Fill-in questions take their rows from toGapFilling instead of item_list.
        if (data.getItem_list() != null && type != 5) {
            for (EndItemBean item : data.getItem_list()) {
                if (item.getContent() != null) {
                    listdata.add(new AnswerBean(Integer.valueOf(item.getId()), item.getContent().replace("\n", ""), Integer.valueOf(index)));
                    index++;
                }
            }
        }
        // True/false always gets the two fixed options with ids 1 and 2, matching the "1" and "2"
        // answer codes below.
        if (type == 3) {
            listdata.add(new AnswerBean(Integer.valueOf(1), "是", Integer.valueOf(0)));
            listdata.add(new AnswerBean(Integer.valueOf(2), "否", Integer.valueOf(1)));
        }
        // An empty list is not applied, so for fill-in the rows already set by toGapFilling are
        // kept.
        if (mAdapter != null && listdata != null && listdata.size() > 0) {
            mAdapter.replaceAll(listdata);
        }
        if (testType) {
            tvAnsewer.setText(data.getTestAnswer());
            if (data.getQST_TYPE() == 3) {
                if (data.getTestAnswer().equals("1"))
                    tvAnsewer.setText("是");
                else if (data.getTestAnswer().equals("2"))
                    tvAnsewer.setText("否");
            }
            String txtStr;
            // Full marks mean correct and zero means wrong; anything else is partial, e.g. 2 of 5
            // points gives partially correct.
            if (data.getQST_POINT() == data.getGetpoint()) {
                txtStr = "正确";
            } else if (data.getGetpoint() == 0) {
                txtStr = "错误";
            } else {
                txtStr = "部分正确";
            }
            // An empty answer overrides any verdict above.
            if (data.getAnsEmpty())
                txtStr = "未答";
            tvRight.setText(txtStr);
        } else {
            // Without testType, the answer and the verdict stay hidden and only the score is
            // shown.
            lyAnswer.setVisibility(View.GONE);
        }
        tvProblemScore.setText("得分：" + data.getGetpoint() + "分");
        svTest.smoothScrollTo(0, 20);
    }


    /**
     * Position of this question, as passed in or as last given to setData.
     */
    public int getIndex() {
        return index;
    }

    /**
     * 单选或者多选
     */
    private void toSingleOrMutli() {
        // For each submitted option, finds the item with the same id in item_list and records it
        // with its right flag. Ids that appear in no item are skipped.
        if (data.getAnswerpaperItemMapList() != null) {
            ArrayList<ChoiceBean> list = new ArrayList<>();
            for (int i = 0; i < data.getAnswerpaperItemMapList().size(); i++) {
                AnswerpaperItemMapListBean chil = data.getAnswerpaperItemMapList().get(i);
                for (EndItemBean item : data.getItem_list()) {
                    if (item.getId() == chil.getItemid()) {
                        list.add(new ChoiceBean(data.getAnswerpaperItemMapList().get(i).getItemid(), item.getRight() == 1));
                    }
                }
            }
            ((EndChoiceAdapter) mAdapter).setCheckNums(list);
        }
    }

    /**
     * 判断题
     */
    private void toJudgeProblem() {
        if (data.getAnswer() != null) {
            ArrayList<ChoiceBean> listint = new ArrayList<>();
            // The stored answer must parse as an integer option id; it is marked right when it
            // equals testAnswer.
            listint.add(new ChoiceBean(Integer.valueOf(data.getAnswer()), data.getAnswer().equals(data.getTestAnswer())));
            ((EndChoiceAdapter) mAdapter).setCheckNums(listint);
        }
        // Pushes the contents of listString to the adapter; setData later supplies the two
        // true/false rows.
        mAdapter.replaceAll(listString);
    }

    /**
     * 填空题
     */
    private void toGapFilling() {
        // Creates one empty slot per blank, so blanks with no submitted text show as empty.
        for (int i = 0; i < data.getQST_FILLNUM(); i++) {
            listSupplement.add("");
        }
        if (data.getAnswerpaperItemMapList() != null) {
            // Answers fill the slots by position, so with 3 blanks and one answer "x" the rows are
            // "x", "", "". More answers than blanks would make set throw.
            for (int i = 0; i < data.getAnswerpaperItemMapList().size(); i++) {
                listSupplement.set(i, String.valueOf(data.getAnswerpaperItemMapList().get(i).getContent()));
            }
        }
        List<AnswerBean> listdata = new ArrayList<>();

        for (int j = 0; j < data.getQST_FILLNUM(); j++) {
            listdata.add(new AnswerBean(Integer.valueOf(j), listSupplement.get(j), Integer.valueOf(j)));
        }
        // Row ids and display order are both the blank index.
        mAdapter.replaceAll(listdata);
    }

    /**
     * 简答题
     */
    private void toShortAnswer() {
        if (data.getAnswer() != null) {
            etAnswerBrif.setText(data.getAnswer());
        }
        // Short answers show as plain text, not as list rows.
        recyAnswer.setVisibility(View.GONE);
        etAnswerBrif.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the super call, once per created view; a second unbind would throw.
        unbinder.unbind();
    }
}
