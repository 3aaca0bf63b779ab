/*
 * Runs an exam screen: reads its settings from the launch intent, decides on first start whether
 * to request the paper at once or wait for a tap on a loading image, and asks the presenter to
 * start or submit the exam. initPagers turns the public questions and allOptions lists, which must
 * be filled before it runs, into one fragment per supported question and shows them in the pager.
 * questionPapers is both the pager's content and the list subExam walks, so submitted answers
 * follow page order. Submitting and leaving both go through a confirmation dialog first.
 */
package com.wellero.dqxt.ui.controller.home.exam.doexam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.widget.CustomDialog;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.base.MVPBaseFragment;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamQuestionlistModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;
import com.wellero.dqxt.injector.components.DaggerExamDoingComponent;
import com.wellero.dqxt.injector.modules.activity.ExamModule;
import com.wellero.dqxt.injector.modules.http.ExamDoingHttpModule;
import com.wellero.dqxt.ui.controller.home.exam.presenter.ExamDoingPresenter;
import com.wellero.dqxt.ui.view.ViewPager.ExamViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试页面
 */

public class ExamDoingActivity extends MVPBaseActivity<ExamDoingPresenter> implements Toolbar.OnMenuItemClickListener {
    /**
     * Placeholder image shown instead of the toolbar when the exam waits for the user; touching it
     * hides it, shows the toolbar and requests a new paper.
     */
    @BindView(R.id.iv_load)
    ImageView ivLoad;

    @BindView(R.id.evp_exam)
    ExamViewPager mExamViewPager;

    @BindView(R.id.tv_menu_num)
    TextView mTvMenuNum;
    @BindView(R.id.ly_menu_s)
    LinearLayout mLyMenuS;
    private static final int FIRST_EXAM = 1;
    private static final int NEXT_EXAM = 2;
    private int examtype;//判断是不是继续答题或第一次答题
    /**
     * initPagers only appends, so each call adds a further page per supported question.
     */
    public ArrayList<MVPBaseFragment> questionPapers = new ArrayList<>();//存放所有题目的
    private Map<Integer, ArrayList<String>> answers = new HashMap<>();
    /**
     * Flat option list for the whole paper; each option belongs to the question whose QST_ID
     * equals its QI_TPID.
     */
    public ArrayList<ExamThemeItemListModel> allOptions = new ArrayList<>();//所有选项
    public ArrayList<ExamQuestionlistModel> questions = new ArrayList<>();//所有试题
    public HashMap<Integer, ArrayList<String>> typeOptions = new HashMap<>();//每道试题选项
    private Toolbar mToolbar;
    private int type;
    private int tgid;
    /**
     * Sent with the answers by subExam; it stays 0 until something assigns it.
     */
    public int answerPaperId;//答卷id

    /**
     * Only tstid and taskid are put in the intent, so every other extra read in initParameter
     * falls back to its default. For example, tstid 5 sends onStart to the continue branch, while
     * tstid 0 leaves re true and examtype 0, so examtype becomes 2 and getkeepupexam runs.
     */
    public static void startAction(CommonActivity activity, int tstid, int taskid) {
        Intent intent = new Intent(activity, ExamDoingActivity.class);
        intent.putExtra("tstid", tstid);
        intent.putExtra("taskid", taskid);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_doing;
    }

    /**
     * The toolbar is built before initView and onStart run, since both change its visibility.
     */
    @Override
    protected void init() {
        //初始化toolbar
        mToolbar = new ToolBarBuilder(this).setTitle(R.string.title_act_groupaplan)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(view -> {
                })
                .inflateMenu(R.menu.menu_submit)
                .setOnMenuItemClickListener(this)
                .getRootView();
        initParameter();
        initView();
    }

    /**
     * 初始化pagers
     */
    public void initPagers() {
        // One page per question whose QST_TYPE is 1 to 5; other questions get no page, so page and
        // question indexes differ after a skip. Options are matched by QI_TPID against QST_ID, and
        // no match gives an empty list.
        for (int i = 0; i < questions.size(); i++) {
            ArrayList<ExamThemeItemListModel> options = new ArrayList<>();
            for (int j = 0; j < allOptions.size(); j++) {
                if (questions.get(i).getQST_ID() == allOptions.get(j).getQI_TPID())
                    options.add(allOptions.get(j));
            }
            MVPBaseFragment questionPager = null;
            switch (questions.get(i).getQST_TYPE()) {
                //单选
                case 1:
                    questionPager = SingleFragment.getSingleFragment(questions.get(i), options);
                    break;
                //多选
                case 2:
                    questionPager = MutAnswerFragment.getMutAnswerFragment(questions.get(i), options);
                    break;
                //判断
                case 3:
                    questionPager = JudgeExamFragment.getJudgeExamFragment(questions.get(i));
                    break;
                //填空
                case 5:
                    questionPager = SupplementAnswerFragment.getSupplementAnswerFragment(questions.get(i));
                    break;
                //问答
                case 4:
                    questionPager = QuestionFragment.getQuestionFragment(questions.get(i));
                    break;
            }
            // For questions with QST_TYPE 1, 7 and 4, the pager gets two pages: the single-choice
            // question at page 0 and the essay question at page 1.
            if (questionPager != null) {
                questionPapers.add(questionPager);
            }
        }
        // The adapter reads questionPapers on every call, so the page count is its current size.
        mExamViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return questionPapers.get(position);
            }

            @Override
            public int getCount() {
                return questionPapers.size();
            }
        });
    }

    /**
     * 初始化视图控件
     */
    private void initView() {
        // Returning false leaves the touch event unconsumed.
        ivLoad.setOnTouchListener((v, event) -> {
            ivLoad.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            getexam();
            return false;
        });
    }

    private boolean re;
    /**
     * Set on the first onStart so returning to this screen later does not fetch the paper again.
     */
    private boolean paperRequested;//试卷是否已请求
    private int onetime;
    private int timeMax;

    private void initParameter() {
        // "re" defaults to true when absent, and missing int extras read as 0; tst and tstid are
        // read as Integer and stay null when absent, which onStart checks for tstid.
        re = getIntent().getExtras().getBoolean("re", true);
        onetime = getIntent().getExtras().getInt("onetime");
        tgid = getIntent().getExtras().getInt("tgid");
        timeMax = getIntent().getExtras().getInt("timelenth");
        type = getIntent().getExtras().getInt("type");
        examtype = getIntent().getExtras().getInt("examtype");
        tst = (Integer) getIntent().getExtras().get("tst");
        tstid = (Integer) getIntent().getExtras().get("tstid");
        // Falls back to -1 when no taskid extra is present.
        taskid = getIntent().getIntExtra("taskid", -1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (paperRequested) {
            return;
        }
        paperRequested = true;
        // The paper is fetched on the first start only. A non-zero tstid takes priority over re
        // and examtype.
        if (tstid != null && tstid != 0) {
            //获取继续答题接口
            getContinueTest();
        } else if (!re && examtype == 1) {
            // With re false and examtype 1, nothing is requested yet; the tap listener set in
            // initView starts the exam.
            ivLoad.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
        } else {
            ivLoad.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (examtype == FIRST_EXAM) {
                getexam();
            } else {
                // Any examtype other than FIRST_EXAM is set to 2 here, so 0 or 3 from the intent
                // both end up as 2.
                examtype = 2;
                //获取之前考试
                getkeepupexam();
            }
        }
    }

    /**
     * 获取以前的答题
     */
    private void getkeepupexam() {

    }

    private Integer tst;//答题状态
    private Integer tstid;
    private int taskid;

    /**
     * 获取第一次答题
     */
    private void getexam() {
        // mPresenter is set by initInjector; type and tgid come from the launch intent.
        mPresenter.beginExam(type, tgid);
    }

    /**
     * 获取继续答题
     */
    private void getContinueTest() {

    }

    /**
     * 交卷
     */
    private void subExam() {
        // For the fragment types shown in this package, the answer list is never null: an
        // unanswered multiple-choice or judge page gives an empty list, and an unanswered essay
        // page gives a single empty string, so all of these are still submitted.
        List<ExamAnswerModel> list = new ArrayList<>();
        for (MVPBaseFragment page : questionPapers) {
            ExamAnswerModel answer = null;
            if (page instanceof SingleFragment) answer = ((SingleFragment) page).getFinalAnswer();
            else if (page instanceof MutAnswerFragment) answer = ((MutAnswerFragment) page).getFinalAnswer();
            else if (page instanceof JudgeExamFragment) answer = ((JudgeExamFragment) page).getFinalAnswer();
            else if (page instanceof SupplementAnswerFragment) answer = ((SupplementAnswerFragment) page).getFinalAnswer();
            else if (page instanceof QuestionFragment) answer = ((QuestionFragment) page).getFinalAnswer();
            // 未作答的单选题答案为 null，不提交
            if (answer != null && answer.getAnswer() != null) list.add(answer);
        }
        mPresenter.submitExam(tgid, answerPaperId, list);
    }

    @Override
    protected void initInjector() {
        // Building the component with both modules and injecting this activity sets mPresenter,
        // which getexam and subExam use.
        DaggerExamDoingComponent.builder()
                .examDoingHttpModule(new ExamDoingHttpModule())
                .examModule(new ExamModule(this))
                .build().inject(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_submit:
                // subExam runs only on the positive button; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(mContext)
                        .setTitle("确认")
                        .setMessage("是否交卷？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                subExam();
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("否", null)
                        .show();
                break;
        }
        // Returns false whichever item was tapped.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once; the activity finishes only after the user confirms in this
        // dialog.
        CustomDialog.Builder dialog = new CustomDialog.Builder(mContext, R.style.CustomDialog);
        dialog.setTitle(R.string.tips_exit_exam)
                .setPositiveButton(R.string.btn_confirm, v -> {
                    dialog.dismiss();
                    // Refers to the activity's own onBackPressed, so confirming performs the
                    // normal back action.
                    super.onBackPressed();
                })
                .setNegativeButton(R.string.btn_cancel, v -> dialog.dismiss())
                .create();
        dialog.show();
    }
}
