/*
 * Runs a timed exam screen. onStart uses the launch extras to choose one route: check for an
 * unfinished test, show a start cover, start a new paper, or resume one, asking
 * ExaminationPresenter for it. retrunBeginExam and returnKeepUpExam parse the JSON into parallel
 * per-question lists (questions, answer slots, grid marks, first-display flags) and draw question
 * 0. Swipes and the number grid move index and rebuild the question in whichever of two containers
 * is hidden, and the question views report edits back through answerchange. A one-second Handler
 * countdown, the submit menu and leave counting in onStop can each end in subExam, after which
 * returnExamFinished sets a result code and closes.
 */
package com.wellero.dqxt.ui.controller.home.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.base.Configure;
import com.alnora.common.widget.CustomDialog;
import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.exam.ExamAnswerModel;
import com.wellero.dqxt.entity.model.exam.ExamNumOptionModel;
import com.wellero.dqxt.entity.model.exam.ExamQuestionlistModel;
import com.wellero.dqxt.entity.model.exam.ExamThemeItemListModel;
import com.wellero.dqxt.entity.model.exam.UserAnswerModel;
import com.wellero.dqxt.ui.controller.home.exam.presenter.ExaminationPresenter;
import com.wellero.dqxt.ui.view.home.exam.AdapterExamNumOption;
import com.wellero.dqxt.ui.view.home.exam.CheckQuestionView;
import com.wellero.dqxt.ui.view.home.exam.ExamAnswerChangeListener;
import com.wellero.dqxt.ui.view.home.exam.JudgeQuestionView;
import com.wellero.dqxt.ui.view.home.exam.QuestionQuestionView;
import com.wellero.dqxt.ui.view.home.exam.SingleQuestionView;
import com.wellero.dqxt.ui.view.home.exam.SupplementQuestionView;
import com.wellero.dqxt.untils.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
* 考试专注 activity
* */
public class ExaminationActivity extends MVPBaseActivity<ExaminationPresenter> implements ExamAnswerChangeListener {
    /**
     * One grid entry per question, in the same order as listdataquestion and listdataanswer, so
     * one index addresses all three; isselect marks the question as answered in the number grid.
     */
    private List<ExamNumOptionModel> listnumoptiondata = new ArrayList<>();
    /**
     * Answers already stored for a resumed paper, one record per chosen option or filled blank,
     * matched to questions by APC_QSTID.
     */
    private List<UserAnswerModel> listUserAnswer = new ArrayList<>();
    /**
     * Set only by retrunBeginExam, so returnExamFinished can tell a freshly started paper from a
     * resumed one when it picks the result code.
     */
    private boolean beginFlag = false;
    /**
     * Chooses the container for the next question: true builds it in ly2 and hides ly1, false does
     * the reverse; setSlipVisible flips it after each move.
     */
    private boolean blone = true;
    private Toolbar mToolbar;
    private RelativeLayout rl;
    private LinearLayout ly1, ly2, ly3;
    private LinearLayout lyMenu;//题目个数菜单
    private TextView tvMenuNum;
    private GridView gridView;
    private AdapterExamNumOption adapter;
    private ImageView imgbg;
    /**
     * Shared by each question view and its wrapper so every question fills its container.
     */
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    /**
     * Per question, whether the stored earlier answer has already been applied to its view;
     * setQuestion sets it, so a revisit shows the in-session answer instead of reapplying the
     * stored one.
     */
    private List<Boolean> flagFirst = new ArrayList<>();
    private List<ExamThemeItemListModel> listdataitem = new ArrayList<>();
    private List<ExamQuestionlistModel> listdataquestion = new ArrayList<>();
    /**
     * Read from the launch extras and passed with tgid to the presenter when starting or resuming
     * a paper.
     */
    public int type = 1;
    public boolean subFlag = false;//是否已主动提交试卷


    private Integer tstid;
    private int apid; //答卷id
    public int tgid;
    /**
     * Id of the answer paper given by the presenter; used when submitting and when reporting a
     * leave.
     */
    private int answerPaperId;
    private int timeMax;//考试总时间
    private int leaveNumber;//用户的离开次数
    private int leaveMaxNum;//用户离开的最大次数
    private int tinum;//题目的总数量
    private int examtype, onetime;//试卷类型
    private Integer pstid;
    private Integer amid;
    private int taskid;//学习任务id
    private boolean newfinish;//新版本是否需要判断获取试卷列表已完成。

    /**
     * Set before a submission started by the timer or the submit menu; once true, handleMessage
     * does nothing and schedules no further tick, and onStop will not submit again.
     */
    private boolean handerStop = false;//控制计时器线程是否停止
    /**
     * onStart runs again each time the screen returns to the foreground, so this keeps the paper
     * from being requested more than once.
     */
    private boolean paperRequested = false;//试卷是否已请求

    /**
     * Launch for the older flow: a tstid other than -1 makes onStart check whether that test is
     * still open, and a taskid other than -1 is reported as done once a fresh paper loads.
     */
    public static void startAction(CommonActivity activity, int tstid, int taskid) {
        Intent intent = new Intent(activity, ExaminationActivity.class);
        intent.putExtra("tstid", tstid);
        intent.putExtra("taskid", taskid);
        activity.startActivity(intent);
    }

    /**
     * Launch for the newer flow: non-zero amid and pstid make onStart call getNewContinueTest, and
     * flag, stored as newfinish, decides whether retrunBeginExam reports pstid through
     * newTaskFinish.
     */
    public static void startAction(CommonActivity activity, int amid, int pstid, boolean flag) {
        Intent intent = new Intent(activity, ExaminationActivity.class);
        intent.putExtra("amid", amid);
        intent.putExtra("pstid", pstid);
        intent.putExtra("newfinish", flag);
        activity.startActivity(intent);
    }

    /**
     * Touch-down position on the question area, compared on touch-up to detect a horizontal swipe.
     */
    private float x, y;
    /**
     * Countdown driven by messages to itself: each tick shows the remaining seconds as HH:MM:SS in
     * the toolbar, decrements time and schedules the next tick one second later. retrunBeginExam
     * and returnKeepUpExam start the chain with the first delayed message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!handerStop) {
                //倒计时 判断是否为有时间限制的考试
                if (time > 0) {
                    // Example: time 3725 gives h 1, m 2, s 5, shown as 01:02:05; each field gets a
                    // leading zero below 10.
                    int s = time % 60;
                    int m = (time / 60) % 60;
                    int h = time / 3600;
                    String stime = "";
                    if (h < 10) {
                        stime = stime + "0" + h;
                    } else {
                        stime = stime + h;
                    }
                    if (m < 10) {
                        stime = stime + ":" + "0" + m;
                    } else {
                        stime = stime + ":" + m;
                    }
                    if (s < 10) {
                        stime = stime + ":" + "0" + s;
                    } else {
                        stime = stime + ":" + s;
                    }
                    mToolbar.setTitle(stime);
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    //时间到，判断是否主动提交试卷
                    if (!subFlag) {
                        // Reached when the remaining time hits 0; the toast is skipped if the user
                        // has already submitted.
                        Toast.makeText(getApplicationContext(), "时间到试卷自动提交", Toast.LENGTH_SHORT).show();
                    }
                    //提交试卷之前，判断该activity 是否销毁
                    if (!isFinishing()) {
                        //handStop 为true
                        handerStop = true;
                        // Setting handerStop first ends the tick chain, since no further message
                        // is scheduled, and makes returnExamFinished report an ordinary submission
                        // rather than a leave.
                        subExam();
                    }
                }
                super.handleMessage(msg);
            }

        }
    };

    /**
     * Read from the "re" extra with default true; only when it is false and examtype is 1 does
     * onStart show the tap-to-start cover.
     */
    private boolean re = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    @Override
    public void init() {
        // The navigation icon first closes the number grid panel if it is open, and otherwise goes
        // through the confirmation in onBackPressed.
        mToolbar = new ToolBarBuilder(this)
                .setTitle(R.string.title_act_groupaplan)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(view -> {
                    if (ly3.getVisibility() == View.VISIBLE) {
                        ly3.setVisibility(View.GONE);
                    } else {
                        onBackPressed();
                    }
                })
                .inflateMenu(R.menu.menu_submit)
                .setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.menu_submit:
                            // Submitting asks for confirmation; on yes, handerStop stops the
                            // countdown before subExam sends the answers.
                            new AlertDialog.Builder(this)
                                    .setTitle("确认")
                                    .setMessage("是否交卷？")
                                    .setPositiveButton("是", (dialog, which) -> {
                                        handerStop = true;
                                        subExam();
                                        dialog.dismiss();
                                    }).setNegativeButton("否", null)
                                    .show();
                            break;
                    }
                    return false;
                })
                .getRootView();
        rl = (RelativeLayout) findViewById(R.id.ly);
        ly1 = (LinearLayout) findViewById(R.id.ly1);
        ly2 = (LinearLayout) findViewById(R.id.ly2);
        ly3 = (LinearLayout) findViewById(R.id.ly3);
        lyMenu = (LinearLayout) findViewById(R.id.ly_menu_s);
        tvMenuNum = (TextView) findViewById(R.id.tv_menu_num);
        gridView = (GridView) findViewById(R.id.gridview_examination);
        imgbg = (ImageView) findViewById(R.id.img_load);
        // The two startAction helpers do not put these keys, so for those launches onetime, tgid,
        // timeMax, type and examtype get 0 from getInt's default and re gets true.
        re = getIntent().getExtras().getBoolean("re", true);
        onetime = getIntent().getExtras().getInt("onetime");
        tgid = getIntent().getExtras().getInt("tgid");
        timeMax = getIntent().getExtras().getInt("timelenth");
        type = getIntent().getExtras().getInt("type");
        examtype = getIntent().getExtras().getInt("examtype");
        // tstid falls back to -1 and amid and pstid to 0, the values onStart treats as absent.
        tst = getIntent().getIntExtra("tst", -1);
        tstid = getIntent().getIntExtra("tstid", -1);
        amid = getIntent().getIntExtra("amid", 0);
        pstid = getIntent().getIntExtra("pstid", 0);
        newfinish = getIntent().getBooleanExtra("newfinish", false) ;
        taskid = getIntent().getIntExtra("taskid", -1);
        // The adapter is given listnumoptiondata itself, so entries added or marked later show
        // after notifyDataSetChanged.
        adapter = new AdapterExamNumOption(this, listnumoptiondata);
        gridView.setAdapter(adapter);
        lyMenu.setOnClickListener(view -> {
            // Tapping the counter toggles the grid panel.
            setExamOption(!(ly3.getVisibility() == View.VISIBLE));
        });

        // A jump forward from the grid slides the new question in from the right and a jump back
        // from the left; picking the current question leaves it in place and only closes the
        // panel.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (index < position) {
                index = position;
                setSlipVisible(false);

            } else if (index > position) {
                index = position;
                setSlipVisible(true);

            }

            setExamOption(false);
        });

        // Horizontal swipe: the distance is touch-down x minus touch-up x, so a positive value
        // means the finger moved left. Example: down at 400 and up at 250 gives 150, at least 100,
        // so the next question shows unless this is the last; down at 250 and up at 400 gives -150
        // and shows the previous one unless at the first. Moves shorter than 100 pixels do
        // nothing.
        rl.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    float xx, yy;
                    xx = x - event.getX();
                    yy = y - event.getY();
                    if (xx > 0) {
                        if (x - event.getX() < 100) {
                            break;
                        }
                        if (index < listdataquestion.size() - 1) {
                            index++;
                        } else {
                            break;
                        }
                        setSlipVisible(false);
                    }
                    if (xx < 0) {
                        if (!(x - event.getX() > -100)) {
                            if (index > 0) {
                                index--;
                            } else {
                                break;
                            }
                            setSlipVisible(true);
                        }
                    }
                    break;
            }
            // Consuming every event keeps ACTION_UP coming to this listener after ACTION_DOWN.
            return true;
        });

        // The cover is shown only for a new paper that needs a tap to start; the first touch hides
        // it and requests the paper.
        imgbg.setOnTouchListener((v, event) -> {
            //点击后显示标题栏并开始考试
            imgbg.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            getexam();
            return false;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (paperRequested) {
            return;
        }
        paperRequested = true;
        //判断是否是继续考试
        if (tstid != -1 && tstid != -1) {
            getContinueTest();

        } else if(amid != 0&& pstid!=0){
            getNewContinueTest();

        }else if (!re && examtype == 1) {
            imgbg.setVisibility(View.VISIBLE);
            mToolbar.setVisibility(View.GONE);
        } else {
            imgbg.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
            if (examtype == 1) {
                getexam();
            } else {
                examtype = 2;
                getkeepupexam();
            }
        }


    }

    private int time;//计时
    private Integer tst = null;

    @Override
    protected void initInjector() {
        mPresenter = new ExaminationPresenter(this);
    }

    /**
     * Position of the displayed question in listdataquestion; swipes and the grid change it before
     * calling setSlipVisible.
     */
    private int index = 0;

    /**
     * Shows the question at index with a slide: it is built into the hidden container, which
     * animates in while the visible one animates out and is hidden, then blone flips so the next
     * call uses the other container. leftin true means the new page enters from the left and the
     * old one leaves to the right, used for going back; false is the forward direction.
     */
    public void setSlipVisible(boolean leftin) {
        if (blone) {
            // Clearing first drops the view from two moves ago, so each container holds at most
            // one question.
            ly2.removeAllViews();
            if (leftin) {
                ly2.addView(setQuestion(index));
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.aim_common_right_out);
                ly1.startAnimation(anim);
                ly1.setVisibility(View.GONE);
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.aim_common_left_in);
                ly2.startAnimation(anim1);
                ly2.setVisibility(View.VISIBLE);
            } else {
                ly2.addView(setQuestion(index));
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.aim_common_left_out);
                ly1.startAnimation(anim);
                ly1.setVisibility(View.GONE);
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.aim_common_right_in);
                ly2.startAnimation(anim1);
                ly2.setVisibility(View.VISIBLE);
            }
        } else {
            ly1.removeAllViews();
            if (leftin) {
                ly1.addView(setQuestion(index));
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.aim_common_right_out);
                ly2.startAnimation(anim);
                ly2.setVisibility(View.GONE);
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.aim_common_left_in);
                ly1.startAnimation(anim1);
                ly1.setVisibility(View.VISIBLE);
            } else {
                ly1.addView(setQuestion(index));
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.aim_common_left_out);
                ly2.startAnimation(anim);
                ly2.setVisibility(View.GONE);
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.aim_common_right_in);
                ly1.startAnimation(anim1);
                ly1.setVisibility(View.VISIBLE);
            }
        }
        blone = !blone ? true : false;
    }

    // 开始考试
    private void getexam() {
        mPresenter.beginExam(type, tgid);
    }

    //继续考试
    private void getkeepupexam() {
        mPresenter.getkeepupexam(type, tgid);
    }

    //提交试卷成功
    public void returnExamFinished() {
        // Marking subFlag first keeps onStop from counting the finish() below as a leave and keeps
        // the timer's time-up toast from showing.
        subFlag = true;
        // The leave message is used only when the submission did not come from the timer or the
        // menu, both of which set handerStop, and at least one leave was counted.
        if (!handerStop&&leaveNumber > 0) {
            showShortToast("离开考试，自动交卷成功");
        } else {
            showShortToast("交卷成功");
        }
        // Result codes: 11011 no time left on a fresh paper, 11012 no time left on a resumed one,
        // 11013 a fresh paper with time left, carrying apid, 11014 a resumed one with time left.
        // time stays 0 for an untimed paper, since it is only set when the limit is above 0.
        if(time == 0 && beginFlag){
            setResult(11011);
        } else if (time == 0){
            setResult(11012);
        } else if (beginFlag){
            Intent intent = new Intent() ;
            Bundle bl = new Bundle() ;
            bl.putInt("apid",apid);
            intent.putExtras(bl);
            setResult(11013,intent);
        }else if (!beginFlag){
            setResult(11014);
        }
        finish();
    }

    //继续考试获取试卷返回
    public void returnKeepUpExam(JsonArray itemArray, JsonArray questionArray, int paperId, int timeLimit,
                                 JsonArray userAnswerArray, int leaveCount, int leaveLimit) {
        // Called for a resumed paper; here timeLimit is taken as seconds already, unlike
        // retrunBeginExam, which converts minutes.
        leaveNumber = leaveCount;
        leaveMaxNum = leaveLimit;
        if (Integer.valueOf(timeLimit) != null) {
            timeMax = timeLimit;
        }
        //判断离开次数是否多于限制,0 无限制
        if (leaveMaxNum != 0 && leaveMaxNum < leaveNumber) {
            leaveMaxNum = 0;
            // Example: timeMax 125 gives 125 / 60 + 1 = 3 minutes in the message.
            showShortToast("已超出移除次数,请在" + (timeMax / 60 + 1) + "分钟后重新考试");
            finish();
        }
        //剩余时间大于0则开始倒计时，否则结束考试
        if (timeMax > 0) {
            time = timeMax;
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            mToolbar.setTitle("-");
            setResult(11012);
            finish();
        }

        Gson gson = new Gson();
        JsonArray jaitem = itemArray;
        JsonArray jaquestion = questionArray;
        // The counter starts at 0 of the total before the first question is drawn.
        tinum = jaquestion.size();
        tvMenuNum.setText("0/" + tinum);
        for (int i = 0; i < jaitem.size(); i++) {
            ExamThemeItemListModel etim = gson.fromJson(jaitem.get(i), ExamThemeItemListModel.class);
            listdataitem.add(etim);
        }
        flagFirst.clear();
        // For each question one entry is appended at the same position in listdataquestion,
        // flagFirst, listnumoptiondata and listdataanswer; the answer slot starts empty and
        // carries the question's type and id so answerchange and subExam can find it.
        for (int i = 0; i < jaquestion.size(); i++) {
            ExamQuestionlistModel eqm = gson.fromJson(jaquestion.get(i), ExamQuestionlistModel.class);
            flagFirst.add(false);
            listdataquestion.add(eqm);
            ExamNumOptionModel enom = new ExamNumOptionModel();
            enom.setIndex("" + (i + 1));
            enom.setIsselect(false);
            listnumoptiondata.add(enom);

            ExamAnswerModel eam = new ExamAnswerModel();
            List<String> answer = new ArrayList<>();
            eam.setAnswer(answer);
            eam.setType(eqm.getQST_TYPE());
            eam.setExamid(eqm.getQST_ID());
            listdataanswer.add(eam);
        }
        // 已提交的试题答案，可能为null
        JsonArray ua = userAnswerArray;
        listUserAnswer.clear();
        if (ua != null) {
            for (int i = 0; i < ua.size(); i++) {
                UserAnswerModel uam = gson.fromJson(ua.get(i), UserAnswerModel.class);
                listUserAnswer.add(uam);
            }
        }
        answerPaperId = paperId;

        adapter.notifyDataSetChanged();
        // Restoring runs before the first question is built, so question 0 already shows the
        // restored answer and the grid already shows the marks.
        setOldAnswer();

        index = 0;

        // Resumes at the first question in ly1, which matches blone starting true so the next move
        // builds into ly2.
        ly1.addView(setQuestion(0));
    }

    // 开始考试（第一次加载试卷）
    public void retrunBeginExam(JsonArray itemArray, JsonArray questionArray, int paperId, int apidValue, int timeLimit, int leaveLimit) {
        // First load of a new paper: leaves start at 0, and timeLimit is in minutes, so 45 becomes
        // 2700 seconds; a limit of 0 leaves the exam untimed and the toolbar shows a dash.
        beginFlag = true;
        leaveMaxNum = leaveLimit;
        leaveNumber = 0;

        //判断考试时间是否为0，是则为不限制时间，不是则为限制考试时间
        if (Integer.valueOf(timeLimit) != null) {
            timeMax = timeLimit * 60;
        }
        if (timeMax > 0) {

            time = timeMax;
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            mToolbar.setTitle("-");
        }

        Gson gson = new Gson();
        JsonArray jaitem = itemArray;
        JsonArray jaquestion = questionArray;
        for (int i = 0; i < jaitem.size(); i++) {
            ExamThemeItemListModel etim = gson.fromJson(jaitem.get(i), ExamThemeItemListModel.class);
            listdataitem.add(etim);
        }
        tinum = jaquestion.size();
        tvMenuNum.setText("0/" + tinum);
        // Same parallel-list build as for a resumed paper, except that flagFirst is not filled;
        // setQuestion reads it only after checking that examtype is 2.
        for (int i = 0; i < jaquestion.size(); i++) {
            ExamQuestionlistModel eqm = gson.fromJson(jaquestion.get(i), ExamQuestionlistModel.class);
            listdataquestion.add(eqm);
            ExamNumOptionModel enom = new ExamNumOptionModel();
            enom.setIndex("" + (i + 1));
            enom.setIsselect(false);
            listnumoptiondata.add(enom);
            ExamAnswerModel eam = new ExamAnswerModel();
            List<String> answer = new ArrayList<>();
            eam.setAnswer(answer);
            eam.setType(eqm.getQST_TYPE());
            eam.setExamid(eqm.getQST_ID());
            listdataanswer.add(eam);
        }
        this.answerPaperId = paperId;
        adapter.notifyDataSetChanged();
        apid = apidValue;
        index = 0;
        ly1.addView(setQuestion(0));
        // Progress is reported after the paper is shown: taskid for the old flow, and pstid for
        // the new one when newfinish is set.
        if (taskid != -1) {//完成学习任务
            taskFinish(taskid);
        }
        if (pstid !=-1&&newfinish){
            mPresenter.newTaskFinish(pstid);
        }
    }

    /**
     * Builds a fresh view for the question at index, updates the n/total counter, and fills it in
     * two steps: first the answer held in listdataanswer for this session, then, on a resumed
     * paper (examtype 2) and only the first time the question is drawn, the stored answer. Types 1
     * to 5 are single choice, multiple choice, true/false, written answer and fill-in; any other
     * type gives an empty layout.
     */
    private LinearLayout setQuestion(int index) {
        tvMenuNum.setText((index + 1) + "/" + tinum);
        LinearLayout lyexam = new LinearLayout(this);
        lyexam.setLayoutParams(lp);
        switch (listdataquestion.get(index).getQST_TYPE()) {
            case 1:
                SingleQuestionView sqv = new SingleQuestionView(this);
                sqv.setLayoutParams(lp);
                sqv.setTitle(listdataquestion.get(index).getQST_CONTENT());
                sqv.setOption(getOptionItem(listdataquestion.get(index).getQST_ID()), listdataquestion.get(index).getQST_ID());
                sqv.setExamAnswerChangeListener(this);
                //设置旧答案
                if (listdataanswer.get(index).getAnswer().size() > 0) {
                    sqv.setAnswer(listdataanswer.get(index).getAnswer().get(0));
                }
                //已做试题的状态显示
                if (examtype == 2 && !flagFirst.get(index) && listUserAnswer.size() != 0) {
                    for (int i = 0; i < listUserAnswer.size(); i++) {
                        //判断是相同的题目
                        if (listUserAnswer.get(i).getAPC_QSTID() == listdataquestion.get(index).getQST_ID()) {
                            String string = listUserAnswer.get(i).getAPI_CODE();
                            // The stored code becomes a position by finding it among the first 26
                            // entries of Configure.ExamQuestionOption; a code that matches none
                            // falls back to position 0.
                            int option = 0;
                            for (int j = 0; j < 26; j++) {
                                if (string.equals(Configure.ExamQuestionOption[j])) {
                                    option = j;
                                    break;
                                }
                            }
                            flagFirst.set(index, true);
                            sqv.setSelectOption(option, listdataquestion.get(index).getQST_ID());
                            // Single choice stops at the first matching record.
                            break;
                        }
                    }

                }
                lyexam.addView(sqv);
                break;
            case 2:
                CheckQuestionView cqv = new CheckQuestionView(this);
                cqv.setLayoutParams(lp);
                cqv.setTitle(listdataquestion.get(index).getQST_CONTENT());
                cqv.setOption(getOptionItem(listdataquestion.get(index).getQST_ID()), listdataquestion.get(index).getQST_ID());
                cqv.setExamAnswerChangeListener(this);
                //设置旧答案

                if (listdataanswer.get(index).getAnswer().size() > 0) {
                    cqv.setAnswer(listdataanswer.get(index).getAnswer());
                }

                //已提交的试题答案
                if (examtype == 2 && !flagFirst.get(index) && listUserAnswer.size() != 0) {
                    //循环遍历答案
                    for (int i = 0; i < listUserAnswer.size(); i++) {
                        //判断当前问题是否有答案
                        if (listUserAnswer.get(i).getAPC_QSTID() == listdataquestion.get(index).getQST_ID()) {
                            // Multiple choice keeps scanning, so every stored record for this
                            // question selects its option on the same view.
                            String string = listUserAnswer.get(i).getAPI_CODE();
                            int option = 0;
                            for (int j = 0; j < 26; j++) {
                                if (string.equals(Configure.ExamQuestionOption[j])) {
                                    option = j;
                                    break;
                                }
                            }
                            flagFirst.set(index, true);
                            //同一CQV 多次初始化
                            cqv.setSelectOption(option, listdataquestion.get(index).getQST_ID());

                        }
                    }
                }
                lyexam.addView(cqv);
                break;
            case 3:
                JudgeQuestionView jqv = new JudgeQuestionView(this);
                jqv.setLayoutParams(lp);
                jqv.setTitle(listdataquestion.get(index).getQST_CONTENT(), listdataquestion.get(index).getQST_ID());
                jqv.setExamAnswerChangeListener(this);
                //设置旧答案
                if (listdataanswer.get(index).getAnswer().size() > 0) {
                    // A stored "1" means true; any other value shows false.
                    jqv.setAnswer(listdataanswer.get(index).getAnswer().get(0).equals("1") ? true : false);
                }
                //已提交的试题答案
                if (examtype == 2 && !flagFirst.get(index) && listdataquestion.get(index).getAPC_ANSWER() != null) {
                    // True/false and written answers come from APC_ANSWER on the question itself
                    // rather than from listUserAnswer.
                    String string = listdataquestion.get(index).getAPC_ANSWER();
                    Boolean flag = false;
                    if (string.equals("1")) {
                        flag = true;
                    }
                    jqv.setChecked(flag, listdataquestion.get(index).getQST_ID());
                    flagFirst.set(index, true);
                }
                lyexam.addView(jqv);
                break;
            case 4:
                QuestionQuestionView qqv = new QuestionQuestionView(this);
                qqv.setLayoutParams(lp);
                qqv.setTitle(listdataquestion.get(index).getQST_CONTENT(), listdataquestion.get(index).getQST_ID());
                qqv.setExamAnswerChangeListener(this);
                //设置旧答案
                if (listdataanswer.get(index).getAnswer().size() > 0) {
                    qqv.setAnswer(listdataanswer.get(index).getAnswer().get(0));
                }
                if (examtype == 2 && !flagFirst.get(index) && listdataquestion.get(index).getAPC_ANSWER() != null) {
                    String string = listdataquestion.get(index).getAPC_ANSWER();
                    qqv.addAnswer(string, listdataquestion.get(index).getQST_ID());
                    flagFirst.set(index, true);
                }
                lyexam.addView(qqv);
                break;
            case 5:
                SupplementQuestionView squv = new SupplementQuestionView(this);
                squv.setLayoutParams(lp);
                squv.setTitle(listdataquestion.get(index).getQST_CONTENT());
                squv.setSupplement(listdataquestion.get(index).getQST_FILLNUM(), listdataquestion.get(index).getQST_ID());
                squv.setExamAnswerChangeListener(this);

                if (listdataanswer.get(index).getAnswer().size() > 0) {
                    squv.setAnswer(listdataanswer.get(index).getAnswer());
                }

                //已提交的试题答案
                if (examtype == 2 && !flagFirst.get(index) && listUserAnswer.size() != 0) {
                    // Each stored record for this question fills the next blank, starting at blank
                    // 0, in the order the records arrive.
                    int num = -1;
                    for (int i = 0; i < listUserAnswer.size(); i++) {
                        if (listUserAnswer.get(i).getAPC_QSTID() == listdataquestion.get(index).getQST_ID()) {
                            num++;
                            String string = listUserAnswer.get(i).getAPI_CONTENT();
                            squv.addTextAnswer(string, num, listdataquestion.get(index).getQST_ID());
                            flagFirst.set(index, true);
                        }
                    }
                }
                lyexam.addView(squv);
                break;
        }

        return lyexam;
    }

    /**
     * Options belong to a question when their QI_TPID equals its id; they keep their order in
     * listdataitem, and setOldAnswer indexes that order by code position.
     */
    private List<ExamThemeItemListModel> getOptionItem(int questionid) {
        List<ExamThemeItemListModel> itemlist = new ArrayList<>();
        for (int i = 0; i < listdataitem.size(); i++) {
            if (listdataitem.get(i).getQI_TPID() == questionid) {
                itemlist.add(listdataitem.get(i));
            }
        }
        return itemlist;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果返回键按下
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void answerchange(int examid, int type, List<String> listanswer) {
        // Called by the question views and by setOldAnswer with the answer list for one question.
        // The slot is found by examid rather than by index, and its position i also addresses the
        // grid entry. For type 1 blank strings are dropped, which turns a fixed-size option list
        // with "" in unchosen slots into only the chosen ids; other types store the list as given,
        // blanks included.
        for (int i = 0; i < listdataanswer.size(); i++) {
            if (examid == listdataanswer.get(i).getExamid()) {
                if (type == 1) {
                    List<String> list = new ArrayList<>();
                    for (String string : listanswer
                            ) {
                        if (!string.equals("")) {
                            list.add(string);
                        }
                    }
                    listdataanswer.get(i).setAnswer(list);
                } else {
                    listdataanswer.get(i).setAnswer(listanswer);
                }
                // The grid mark goes to the question found by examid, and it is never cleared here.
                if (!listnumoptiondata.get(i).isIsselect()) {
                    // Marking needs at least one non-blank value, and for fill-in every blank
                    // filled. Example: a fill-in ["a", "", "c"] has 1 blank of 3, so it stays
                    // unmarked; a true/false ["1"] is marked; an empty list never is.
                    List<String> given = listdataanswer.get(i).getAnswer();
                    int blanks = Collections.frequency(given, "");
                    listnumoptiondata.get(i).setIsselect(given.size() > blanks && (blanks == 0 || type != 5));
                }
                break;
            }
        }
        // Refreshes the grid even when no slot matched examid.
        adapter.notifyDataSetChanged();
    }

    private List<ExamAnswerModel> listdataanswer = new ArrayList<>();

    /**
     * Slides the number grid panel up into view when bl is true and down out of view otherwise.
     */
    private void setExamOption(boolean bl) {
        if (bl) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.aim_common_bottom_in);
            ly3.startAnimation(anim);
            ly3.setVisibility(View.VISIBLE);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.aim_common_bottom_out);
            ly3.startAnimation(anim);
            ly3.setVisibility(View.GONE);
        }
    }
    /*
    * 提交试卷*/
    private void subExam() {
        // Sends every answer slot, answered or not, with the group id and the answer paper id.
        mPresenter.submitExam(tgid, answerPaperId, listdataanswer);
    }


    /**
     * 离开考试断开连接未提交试卷，造成一次作弊
     */
    @Override
    protected void onStop() {
        super.onStop();
        // onStop runs whenever the activity stops being visible, including when another app or the
        // lock screen covers it, and each such time counts as a leave. A limit of 0 means leaving
        // is not counted. Once the count has reached the limit, the next leave submits the
        // paper instead of counting. Example: with limit 3, the second leave shows 1 remaining.
        if (!subFlag) {
            //不限制离开次数的默认为0 跳过统计
            if (leaveMaxNum != 0) {
                // Reaching the limit submits; the handerStop check avoids a second submission
                // after the timer or the menu has already sent one.
                if (leaveNumber >= leaveMaxNum) {
                    //交卷
                    if (!handerStop) {
                        subExam();
                    }
                } else {
                    leaveNumber++;
                    // Otherwise the leave is counted here and reported for the answer paper.
                    mPresenter.notifyUserLeave(answerPaperId);

                    showShortToast("离开考试，还剩" + (leaveMaxNum - leaveNumber) + "次作弊机会");
                }
            }
        }
    }

    /*
    *  给此次答案赋值（恢复已提交的答案）
    * */

    private void setOldAnswer() {
        // Turns the stored answers of a resumed paper into listdataanswer through answerchange, so
        // they are shown and are sent again on submit, and marks the grid. It runs once per load,
        // before any question is drawn.
        List<ExamThemeItemListModel> listoption = new ArrayList<>();
        //判断该试题在已做列表里是否有答案
        for (int i = 0; i < listdataquestion.size(); i++) {
            int listid = listdataquestion.get(i).getQST_ID();

            switch (listdataquestion.get(i).getQST_TYPE()) {
                case 1://单选
                    if (listUserAnswer.size() != 0) {
                        listoption.clear();
                        listoption = getOptionItem(listdataquestion.get(i).getQST_ID());
                        //循环遍历答案
                        for (int j = 0; j < listUserAnswer.size(); j++) {
                            //判断当前问题是否有答案
                            if (listUserAnswer.get(j).getAPC_QSTID() == listdataquestion.get(i).getQST_ID()) {
                                // A stored code at position k picks the k-th option of this
                                // question and records that option's QI_ID as the answer. Example:
                                // a code matching entry 2 takes the third option's id.
                                String string = listUserAnswer.get(j).getAPI_CODE();

                                for (int k = 0; k < 26; k++) {
                                    if (string.equals(Configure.ExamQuestionOption[k])) {
                                        int option = k;
                                        List<String> listanswer = new ArrayList<>();
                                        listanswer.add(String.valueOf(listoption.get(option).getQI_ID()));
                                        answerchange(listid, 1, listanswer);
                                        listnumoptiondata.get(i).setIsselect(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2://多选
                    if (listUserAnswer.size() != 0) {
                        listoption.clear();
                        // The list holds one "" per option; each stored code fills its option's
                        // slot with that option's id, and answerchange, called with type 1, stores
                        // only the filled slots. It is called again after each match, so the last
                        // call holds every chosen option.
                        List<String> listanswer = new ArrayList<>();
                        listoption = getOptionItem(listdataquestion.get(i).getQST_ID());
                        for (int j = 0; j < listoption.size(); j++) {
                            listanswer.add("");
                        }
                        //循环遍历答案
                        for (int j = 0; j < listUserAnswer.size(); j++) {
                            //判断当前问题是否有答案
                            if (listUserAnswer.get(j).getAPC_QSTID() == listdataquestion.get(i).getQST_ID()) {
                                String string = listUserAnswer.get(j).getAPI_CODE();
                                for (int k = 0; k < 26; k++) {
                                    if (string.equals(Configure.ExamQuestionOption[k])) {
                                        int option = k;
                                        listanswer.set(option, "" + listoption.get(option).getQI_ID());
                                        answerchange(listid, 1, listanswer);
                                        // The grid mark is also set directly, apart from the rule
                                        // in answerchange.
                                        listnumoptiondata.get(i).setIsselect(true);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                    break;
                case 3://判断
                    //判断是否有已提交的答案
                    if (listdataquestion.get(i).getAPC_ANSWER() != null) {
                        // True/false and written answers are restored from the question's
                        // APC_ANSWER as a one-item list.
                        List<String> listanswer = new ArrayList<>();
                        String string = listdataquestion.get(i).getAPC_ANSWER();
                        listanswer.add(string);
                        answerchange(listid, 3, listanswer);
                        listnumoptiondata.get(i).setIsselect(true);
                    }
                    break;
                case 4://问答
                    List<String> listanswer = new ArrayList<>();

                    if (listdataquestion.get(i).getAPC_ANSWER() != null) {
                        String string = listdataquestion.get(i).getAPC_ANSWER();
                        listanswer.add(string);
                        answerchange(listid, 4, listanswer);
                        listnumoptiondata.get(i).setIsselect(true);

                    }

                    break;
                case 5://填空
                    if (listUserAnswer.size() != 0) {
                        // num is the blank being filled and fnum counts non-empty ones; the list
                        // starts with QST_FILLNUM blanks so answers land by position.
                        int num = -1, fnum = 0;
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < listdataquestion.get(i).getQST_FILLNUM(); j++) {
                            list.add("");
                        }
                        //循环遍历答案
                        for (int j = 0; j < listUserAnswer.size(); j++) {
                            //判断当前问题是否有答案
                            if (listUserAnswer.get(j).getAPC_QSTID() == listdataquestion.get(i).getQST_ID()) {
                                num++;
                                String string = listUserAnswer.get(j).getAPI_CONTENT();
                                if (!string.equals("")) {
                                    fnum++;
                                }
                                list.set(num, string);
                            }
                        }
                        answerchange(listid, 5, list);
                        // Marked only when every blank has text. Example: QST_FILLNUM 2 with
                        // stored "x" and "" gives fnum 1, so the question stays unmarked.
                        if (fnum == listdataquestion.get(i).getQST_FILLNUM()) {
                            listnumoptiondata.get(i).setIsselect(true);
                        }
                    }
                    break;
            }

        }
    }

    /*
        验证是否已开始未结束的考试 tstid=-1 未开始考试 否则 根据这个id 请求参数
    */
    public void getContinueTest() {
        // Asks whether the test identified by tstid is still open for the logged-in user.
        mPresenter.isContinueTest(tstid, Session.initialize().user.getUserid());

    }

    /*
    新版验证是否已开始未结束的考试
    * */
    public void getNewContinueTest(){
        // Same check for the newer flow, keyed by amid.
        mPresenter.isNewContinueTest(amid);
    }

    private void taskFinish(Integer taskid){
        // Reports the learning task as finished; retrunBeginExam calls it only when taskid is not
        // -1.
        mPresenter.taskFinish(taskid);
    };


    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; only the positive button reaches the default back handling,
        // which closes the activity.
        CustomDialog.Builder dialog = new CustomDialog.Builder(mContext,R.style.CustomDialog);
        dialog.setTitle(R.string.tips_exit_exam)
                .setPositiveButton(R.string.btn_confirm,view->{
                    dialog.dismiss();
                    super.onBackPressed();
                })
                .setNegativeButton(R.string.btn_cancel,view->{
                    dialog.dismiss();
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick, so no tick runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
