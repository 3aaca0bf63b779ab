/*
 * Shows one exam's details and decides whether its action button offers start, continue or retake,
 * or shows the exam as ended or not started. init reads the ExamListDetailModel and examtype from
 * the launching intent. It checks the exam window against the device clock through jugeTime, then
 * applies the attempt cap. A click launches ExaminationActivity. onActivityResult then updates the
 * attempt count, the button, examtype, reFlag and AP_ID, so the next click resumes or restarts
 * correctly.
 */
package com.wellero.dqxt.ui.controller.home.exam;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.app.BaseApplication;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.exam.ExamListDetailModel;
import com.wellero.dqxt.ui.controller.home.exam.presenter.ExamDetailPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExamDetailActivity extends MVPBaseActivity<ExamDetailPresenter> implements View.OnClickListener {
    private ToolBarBuilder mToolBarBuilder;
    private TextView  tvStartTime, tvEndTime, tvStratExam,
            tvExamTime1, tvExamTime2, tvExamPass, tvFullPoint, tvOkPoint, tvTimeLength;
    public TextView tvExamNum;
    public LinearLayout lyExamType;

    private ExamListDetailModel em;
    /**
     * Attempts finished on this screen since it opened. The display adds this to TG_TIMES, and the
     * model's TG_TIMES stays as loaded.
     */
    private int doneTimes;
    /**
     * Comes from the intent. A value of 1 makes the next click start a fresh paper, and any other
     * value continues with the model's AP_ID. onActivityResult sets it to 1 after a finished
     * attempt and to 2 after an unfinished one.
     */
    private int examtype;



    /**
     * Set whenever the button offers a retake. onClick then starts a fresh paper and clears it.
     */
    private boolean reFlag = false;//重新考试标志
    private final int EARLY_EAXM = 1;//尚未开考
    private final int LATE_EAXM = 2;//考试已结束
    private final int CAN_EAXM = 0;//可以考试



    private int mSysBarHeight;
    private LinearLayout mLy_exam_head;




    @Override
    public int getLayoutId() {
        return R.layout.activity_examdetail;
    }

    @Override
    public void init() {
        mToolBarBuilder = new ToolBarBuilder(this)
                .setTitle(R.string.title_act_examdetail)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(view -> onBackPressed());
        tvStartTime = ((TextView) findViewById(R.id.tv_examdetail_starttime));
        tvEndTime = ((TextView) findViewById(R.id.tv_examdetail_endtime));
        tvStratExam = ((TextView) findViewById(R.id.tv_examdetail_startexam));
        tvExamTime1 = ((TextView) findViewById(R.id.tv_examdetail_examtime_01));
        tvExamTime2 = ((TextView) findViewById(R.id.tv_examdetail_examtime_02));
        tvExamPass = ((TextView) findViewById(R.id.tv_examdetail_passtime));
        tvFullPoint = ((TextView) findViewById(R.id.tv_examdetail_fullpoint));
        tvOkPoint = ((TextView) findViewById(R.id.tv_examdetail_okpoint));
        tvTimeLength = ((TextView) findViewById(R.id.tv_examdetail_timelength));
        tvExamNum = ((TextView) findViewById(R.id.tv_examdetail_examnum));
        lyExamType = ((LinearLayout) findViewById(R.id.ly_examdetail_examtype));

        mLy_exam_head = (LinearLayout) findViewById(R.id.ly_exam_head);

        // From API 21 the content is drawn behind transparent status and navigation bars. The
        // header therefore gets a top margin equal to the status bar height so it stays below that
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            //状态栏高度
            mSysBarHeight = getStatusBarHeight();

            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            //设置虚拟按键 状态栏透明
            getWindow().setNavigationBarColor(Color.TRANSPARENT);


            // android 5 以上才能使用 控制 status bar 的颜色
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the header's layout params, so width becomes match-parent and height
            // wrap-content, whatever the layout file set.
            layoutParams.setMargins(0, mSysBarHeight, 0, 0);
            mLy_exam_head.setLayoutParams(layoutParams);

        }

        tvStratExam.setOnClickListener(this);
        // Both extras are required: em is dereferenced throughout, and getExtras() must not be
        // null.
        em = (ExamListDetailModel) getIntent().getSerializableExtra("exammodel");
        examtype = getIntent().getExtras().getInt("examtype");
        // Only CAN_EAXM leads to a clickable state. Within it, examtype 1 means never taken.
        // Otherwise EXPIRED 2 with OVERTIME 2 gives continue, EXPIRED 2 with any other OVERTIME
        // gives retake, and every other EXPIRED value ends the exam.
        Integer flag = jugeTime();
        if (flag == CAN_EAXM) {
            if (examtype == 1) {
                tvStratExam.setText("开始考试");

            } else {

                if (em.getEXPIRED() == 2){
                    if (em.getOVERTIME()==2){
                        tvStratExam.setText("继续考试");
                    } else{
                        tvStratExam.setText("重新考试");
                        reFlag =true;
                    }

                }
                else {
                    tvStratExam.setText("已结束");
                    tvStratExam.setEnabled(false);
                }

            }
        } else if (flag == LATE_EAXM) {
            tvStratExam.setText("已结束");
            tvStratExam.setEnabled(false);

        } else if (flag == EARLY_EAXM) {
            tvStratExam.setText("未开始");
            tvStratExam.setEnabled(false);
        }
        // Overrides the text chosen above. With a non-zero TST_ONETIME equal to TG_TIMES and
        // OVERTIME not 2, the exam ends; for example, TST_ONETIME 3, TG_TIMES 3 and OVERTIME 1
        // disable the button. TST_ONETIME 0 means unlimited.
        if (em.getTG_TIMES() == em.getTST_ONETIME()) {
            if (em.getTST_ONETIME() != 0){
                if (em.getOVERTIME()!=2){
                    tvStratExam.setText("已结束");
                    tvStratExam.setEnabled(false);
                }
            }
        }

        mToolBarBuilder.setTitle(em.getTST_NAME());
        tvStartTime.setText(BaseApplication.getAppResources().getString(R.string.txt_start_time)
                .concat(em.getTST_STARTTIME()));
        tvEndTime.setText(BaseApplication.getAppResources().getString(R.string.txt_finish_time)
                .concat(em.getTST_ENDTIME()));
        if (em.getTST_ONETIME() == 0){
            tvExamTime1.setText("无限次");
        }else {
            tvExamTime1.setText(em.getTST_ONETIME() + "");
        }
        tvExamTime2.setText(em.getTG_TIMES() + "");
        tvExamPass.setText(em.getTG_PASSTIMES() + "");
        tvFullPoint.setText(em.getTST_FULLMARKS() + "");
        tvOkPoint.setText(em.getTST_PASSMARKS() + "");
        tvTimeLength.setText(em.getTST_TIMELENGTH() + "");

    }

    @Override
    protected void initInjector() {
        mPresenter = new ExamDetailPresenter(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from ExaminationActivity, so the paper info is
        // requested again each time.
        getTypeNum();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_examdetail_startexam:
                Intent intent = new Intent(ExamDetailActivity.this, ExaminationActivity.class);
                Bundle bl = new Bundle();
                bl.putInt("tgid", em.getTG_ID());
                bl.putInt("onetime", em.getTST_ONETIME());
                // A fresh start or retake sends type 1, resets AP_ID to 0 and clears reFlag, so a
                // later click does not repeat the retake unless onActivityResult sets it again.
                // Continuing sends the stored AP_ID as type.
                if (examtype == 1 || reFlag) {//从未考试过或者重新考试
                    bl.putInt("type", 1);
                    examtype = 1;
                    bl.putBoolean("re", reFlag);
                    em.setAP_ID(0);
                    reFlag = false;
                } else {//非重新考试，继续考而已
                    bl.putInt("type", em.getAP_ID());
                }
                bl.putInt("examtype", examtype);
                // Minutes converted to seconds, so 90 becomes 5400.
                bl.putInt("timelenth", em.getTST_TIMELENGTH()*60);
                intent.putExtras(bl);
                startActivityForResult(intent, 11111);
                break;
            default:
                break;
        }
    }
    private void getTypeNum() {
        mPresenter.getTestPaperInfo(em.getTG_ID(),1);
    }
    /**
     * Formats the current minute in the same yyyy-MM-dd HH:mm pattern as the model's times and
     * compares millis, checking the end first. With start 09:00 and end 11:00, a time of 11:05
     * gives LATE_EAXM and 08:50 gives EARLY_EAXM. Being exactly on the start or end minute still
     * gives CAN_EAXM. If any string fails to parse, the exception is printed and CAN_EAXM is
     * returned.
     */
    public Integer jugeTime() {
        Time t = new Time();
        t.setToNow();
        SimpleDateFormat CurrentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String datenow = t.year + "-" + (t.month + 1) + "-" + t.monthDay + " " + t.hour + ":" + t.minute;

        String date2 = em.getTST_ENDTIME(); //考试结束时间
        String date = em.getTST_STARTTIME(); //考试开始时间
        try {
            Date currentTime = CurrentTime.parse(datenow);
            Date endTime = CurrentTime.parse(date2);
            Date startTime = CurrentTime.parse(date);
            if ((endTime.getTime() - currentTime.getTime()) < 0) {
                return LATE_EAXM;
            }
            if ((currentTime.getTime() - startTime.getTime()) < 0) {
                return EARLY_EAXM;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return CAN_EAXM;

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11111) {
            // 11011 and 11012 count as a finished attempt. For example, with TG_TIMES 1 and
            // TST_ONETIME 3, the first finish shows 2 and offers a retake, and the second shows 3
            // and ends the exam.
            if (resultCode == 11011 || resultCode == 11012) {
                doneTimes++;
                tvExamTime2.setText((em.getTG_TIMES() + doneTimes) + "");
               if ((em.getTG_TIMES() + doneTimes) >= em.getTST_ONETIME()&&em.getTST_ONETIME()!=0){
                   tvStratExam.setText("已结束");
                   tvStratExam.setEnabled(false);
                   tvStratExam.setBackgroundResource(R.drawable.style_bg_examdetail_02);
               }else{
                   tvStratExam.setText("重新考试");
                   reFlag = true;
                   examtype = 1;
                   tvStratExam.setBackgroundResource(R.drawable.style_bg_examdetail_01);
               }
            } else if (resultCode == 11013||resultCode == 11015) {
                tvStratExam.setText("继续考试");
                examtype = 2;
                int ap_id = data.getExtras().getInt("apid");
                em.setAP_ID(ap_id);
            }else if (resultCode ==11014){
                tvStratExam.setText("继续考试");
                examtype = 2;
            }
        }
    }


    /**
     * 获得状态栏高度
     */
    private int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension in pixels.
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }


}
