/*
 * Shows a practice task's title, rule and explanation, with actions to upload a document and to
 * view its evaluation. One startAction form passes an id and a task id; the other passes title,
 * rule, depend and two type codes, and init reads those only when the id extra is absent.
 * setUpView fills the views from a TaskModel and keeps it as mData for the click handlers and
 * getters. It also installs one-time checks that fold long rule and explanation text to four lines
 * behind an open/close toggle.
 */
package com.wellero.dqxt.ui.train;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.TaskModel;
import com.wellero.dqxt.injector.components.DaggerPracticeComponent;
import com.wellero.dqxt.injector.modules.activity.PracticeModule;
import com.wellero.dqxt.ui.view.common.CustomTextView;

public class PracticeActicity extends MVPBaseActivity<Practicepresenter> {

    @BindView(R.id.tv_practice_title)
    TextView tvPracticeTitle;
    @BindView(R.id.tv_practice_rule)
    CustomTextView tvPracticeRule;
    @BindView(R.id.tv_practice_explain)
    CustomTextView tvPracticeExplain;
    @BindView(R.id.tv_practice_rule_open)
    TextView tvPracticeRuleOpen;
    @BindView(R.id.tv_practice_explain_open)
    TextView tvPracticeExplainOpen;
    @BindView(R.id.tv_practice_upload)
    TextView tvPracticeUpload;
    @BindView(R.id.ly_practice_watch)
    LinearLayout lyPracticeWatch;
    @BindString(R.string.key_practice_title)
    String strTitle;

    /**
     * -1 when the activity was started without an id, which selects the text-extras form.
     */
    private int id;
    private int taskid;
    /**
     * When true, the next tap on the rule toggle expands the text; it is set once the rule is
     * found to overflow.
     */
    private boolean ruleFlag;
    private boolean explainFlag;
    private TaskModel mData;
    /**
     * 一下为实践练习情况下使用
     */
    private String title;
    private String rule;
    private String depend;
    private Integer scoretype;
    private Integer ratetype;
    private boolean txtFlag = false;
    private boolean watchFlag = false;

    /**
     * Make each pre-draw listener do its overflow check only on the first pass; later passes just
     * let drawing continue.
     */
    private boolean flagR = false;
    private boolean flagE = false;

    public static void startAction(CommonActivity activity, int id, Integer taskid) {
        Intent intent = new Intent(activity, PracticeActicity.class);
        intent.putExtra("id", id);
        intent.putExtra("taskid", taskid);
        activity.startActivity(intent);
    }


    public static void startAction(CommonActivity activity, String title, String rule, String depend,
                                   Integer scoretype, Integer ratetype) {
        Intent intent = new Intent(activity, PracticeActicity.class);
        intent.putExtra("title", title);
        intent.putExtra("rule", rule);
        intent.putExtra("depend", depend);
        intent.putExtra("scoretype", scoretype);
        intent.putExtra("ratetype", ratetype);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_o2o_practice;
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(strTitle)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(view -> onBackPressed());

        id = getIntent().getIntExtra("id", -1);
        taskid = getIntent().getIntExtra("taskid", 0);

        if (id == -1) {
            title = getIntent().getStringExtra("title");
            rule = getIntent().getStringExtra("rule");
            depend = getIntent().getStringExtra("depend");
            // getIntExtra yields 0 when either type code extra is missing.
            scoretype = getIntent().getIntExtra("scoretype", 0);
            ratetype = getIntent().getIntExtra("ratetype", 0);
        }
        new ToolBarBuilder(this)
                .setTitle(strTitle)
                .setNavigationIcon(R.drawable.ic_back)
                .setNavigationOnClickListener(view -> finish());
        // Called after the extras are read, so getId and getTaskid already hold their values.
        mPresenter.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the presenter after the base handling runs.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void setUpView(TaskModel data) {
        tvPracticeRule.setText(data.getRule());
        tvPracticeExplain.setText(data.getDepend());
        tvPracticeTitle.setText(data.getTitle());
        // The action label shows the view-document text when a file was already uploaded,
        // otherwise the upload text.
        if (data.isHasUpload()) {
            tvPracticeUpload.setText("查看文档");
        } else {
            tvPracticeUpload.setText("上传文档");
        }

        // Overflow can only be judged once the text has been laid out, so the check waits for the
        // first pre-draw pass instead of running right after setText. Returning true lets every
        // draw proceed.
        ViewTreeObserver vto = tvPracticeRule.getViewTreeObserver();
        vto.addOnPreDrawListener(() -> {
            if (!flagR) {
                if (tvPracticeRule.isOverFlowed()) {
                    tvPracticeRuleOpen.setVisibility(View.VISIBLE);
                    // Example: a rule that overflows gets its toggle shown, is capped at four
                    // lines and sets ruleFlag, so the first tap expands it.
                    tvPracticeRule.setMaxLines(4);
                    ruleFlag = true;
                } else {
                    tvPracticeRuleOpen.setVisibility(View.GONE);
                }
                flagR = true;
            }
            return true;
        });

        ViewTreeObserver vtot = tvPracticeExplain.getViewTreeObserver();
        vtot.addOnPreDrawListener(() -> {
            if (!flagE) {
                if (tvPracticeExplain.isOverFlowed()) {
                    tvPracticeExplainOpen.setVisibility(View.VISIBLE);
                    explainFlag = true;
                    tvPracticeExplain.setMaxLines(4);
                } else {
                    tvPracticeExplainOpen.setVisibility(View.GONE);
                }
                flagE = true;
            }
            return true;
        });

        // mData is set only here, and the upload, watch and getter methods read it.
        mData = data;
    }

    @Override
    protected void initInjector() {
        DaggerPracticeComponent.builder()
                .practiceModule(new PracticeModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.ly_practice_upload)
    public void toUpLoad() {
        // An empty word style or file size becomes 0; any other text is parsed with
        // Integer.valueOf, which throws NumberFormatException for non-numeric text.
        mPresenter.showUpLoad(mData.isHasUpload(), mData.getUploadFileName(),
                TextUtils.isEmpty(mData.getWordStyle()) ? 0 : Integer.valueOf(mData.getWordStyle()),
                !TextUtils.isEmpty(mData.getFileSize()) ? Integer.valueOf(mData.getFileSize()) : 0,
                mData.getFileurl());
    }

    @OnClick(R.id.ly_practice_watch)
    public void toWatch() {
        mPresenter.showWatch(mData.isHasEvaluate(), mData.isHasUpload());
    }

    public int getId() {
        return id;
    }

    @OnClick(R.id.tv_practice_rule_open)
    public void toOpenRule() {
        // Trace: with ruleFlag true, a tap shows the close label and lifts the cap to 1000 lines;
        // the flip makes the next tap restore the open label and the four-line cap.
        if (ruleFlag) {
            tvPracticeRuleOpen.setText(R.string.key_txt_close);
            tvPracticeRule.setMaxLines(1000);
        } else {
            tvPracticeRuleOpen.setText(R.string.key_txt_open);
            tvPracticeRule.setMaxLines(4);
        }
        ruleFlag = !ruleFlag;
    }

    @OnClick(R.id.tv_practice_explain_open)
    public void toOpenExplain() {
        // Same toggle as the rule section, driven by explainFlag.
        if (explainFlag) {
            tvPracticeExplainOpen.setText(R.string.key_txt_close);
            tvPracticeExplain.setMaxLines(1000);
        } else {
            tvPracticeExplainOpen.setText(R.string.key_txt_open);
            tvPracticeExplain.setMaxLines(4);
        }
        explainFlag = !explainFlag;
    }

    public int getTaskid() {
        return taskid;
    }

    /**
     * Returns the loaded task's score value, not the scoretype extra, so it needs setUpView to
     * have run.
     */
    public Integer getScoretype() {
        return mData.getScorevalue();
    }

    public Integer getRateType() {
        return mData.getRatetype();
    }

    public String getNote() {
        return mData.getNote();
    }
}
