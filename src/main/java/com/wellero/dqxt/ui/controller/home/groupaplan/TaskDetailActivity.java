/*
 * Shows the detail screen for one task and lets the user open its attached document. init reads
 * the launching intent's extras, labels the screen by task type and asks TaskDetailPresenter for
 * the detail, which arrives back in returnTestDetail. returnTestDetail stores the document path in
 * memourl, which onClick and myHandler then read. A tap on the document row either downloads the
 * file on a background thread, whose result comes back through myHandler, or opens
 * TaskSubmissionActivity when no path is stored. mPresenter must already be injected when init
 * runs, because init calls getTaskDetail on it.
 */
package com.wellero.dqxt.ui.controller.home.groupaplan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.model.PlanTalkDetailModel;
import com.wellero.dqxt.injector.components.DaggerTaskDetailComponent;
import com.wellero.dqxt.injector.modules.activity.TaskDetailModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;
import com.wellero.dqxt.ui.controller.home.groupaplan.presenter.TaskDetailPresenter;
import com.wellero.dqxt.ui.controller.secretary.PDFDownload;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;
import com.wellero.dqxt.ui.view.common.CustomTextView;

@SuppressLint("NewApi")
public class TaskDetailActivity extends MVPBaseActivity<TaskDetailPresenter> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_taskdetail;
    }

    private Toolbar mToolbar;

    private TextView tvName;
    private TextView tvDesc;
    private TextView tvDoc;
    private LinearLayout lyDoc;
    private TextView tvType;
    private TextView tvTime;
    private LinearLayout lyUnSummary;
    private LinearLayout lySummary;
    private LinearLayout lySummaryMore;
    private CustomTextView tvSummary;
    private TextView tvMore;
    private ImageView imgMore;

    /**
     * Starts empty, so a tap on the document row before the detail arrives opens the submission
     * screen instead of downloading.
     */
    private String memourl ="";
    private int taskid;
    /**
     * Overwritten in init from the "type" extra and later forwarded to TaskSubmissionActivity.
     */
    private int tasktype = -1;
    /**
     * Set once the summary has been collapsed by the pre-draw listener, so later draws don't
     * collapse it again.
     */
    private boolean falg = false;

    @Override
    protected void initInjector() {
        DaggerTaskDetailComponent.builder()
                .planactHttpModule(new PlanactHttpModule())
                .taskDetailModule(new TaskDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        mToolbar = new ToolBarBuilder(this)
                .setTitle(R.string.title_act_taskdetail)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }).getRootView();
        tvName=(TextView) findViewById(R.id.tv_talking_name);
        tvDesc=(TextView) findViewById(R.id.tv_taskdetail_desc);
        lyDoc=(LinearLayout) findViewById(R.id.ly_taskdetail_doc);
        tvType=(TextView) findViewById(R.id.tv_taskdetail_type);
        tvDoc=(TextView) findViewById(R.id.tv_taskdetail_doc);
        tvTime=(TextView) findViewById(R.id.tv_taskdetail_time);
        tvSummary=(CustomTextView) findViewById(R.id.tvSummary);
        tvMore=(TextView) findViewById(R.id.tv_Summary_more);
        imgMore=(ImageView) findViewById(R.id.img_Summary_more);
        lyUnSummary=(LinearLayout) findViewById(R.id.lyUnSummary);
        lySummary=(LinearLayout) findViewById(R.id.lySummary);
        lySummaryMore=(LinearLayout) findViewById(R.id.ly_Summary_more);

        // Both rows are handled by this activity's onClick, which tells them apart by view id.
        lyDoc.setOnClickListener(this);
        lySummaryMore.setOnClickListener(this);

        // getExtras() must be non-null here; a missing int key reads as 0.
        taskid=getIntent().getExtras().getInt("taskid");
        tvName.setText(getIntent().getExtras().getString("name"));
        // The float is joined by string concatenation, so a value of 2 is shown as 2.0.
        tvDesc.setText("学分："+getIntent().getExtras().getFloat("stydypoint"));
        // A null creation time falls back to a fixed text rather than leaving the field blank.
        if (getIntent().getExtras().getString("creattime")!=null){
            tvTime.setText(getIntent().getExtras().getString("creattime"));
        }else{
            tvTime.setText("还未上传");
        }
        tasktype=getIntent().getExtras().getInt("type");
        // Only types 1, 2 and 3 change the title and labels; any other value keeps what the layout
        // declares.
        switch (tasktype){
            case 1:
                mToolbar.setTitle("谈话");
                tvType.setText("谈话名称");
                tvDoc.setText("谈话总结");
                break;
            case 2:
                mToolbar.setTitle("总结");
                tvType.setText("总结名称");
                tvDoc.setText("总结");
                break;
            case 3:
                mToolbar.setTitle("实战");
                tvType.setText("实战名称");
                tvDoc.setText("实战总结");
                break;
        }

        // Runs after taskid has been read from the extras, because the request is keyed by it.
        getTalkDetail();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ly_taskdetail_doc:
                // A non-empty path means a document exists, so it is downloaded; otherwise the
                // user is sent to the submission screen with the task type.
                if (!memourl.equals("")){
                    startProgressDialog();
                    // The download runs off the UI thread, and the dialog started above is closed
                    // by myHandler when the result message arrives.
                    Thread thread = new Thread(new PDFDownload("https://mobile.learning.example"+memourl,myHandler));
                    thread.start();
                }else{
                    Intent intent=new Intent(TaskDetailActivity.this,TaskSubmissionActivity.class);
                    Bundle bl = new Bundle();
                    bl.putInt("tasktype",tasktype);
                    intent.putExtras(bl);
                    startActivity(intent);
                }

                break;
            case R.id.ly_Summary_more:
                // Any line limit other than 3 counts as expanded, so a tap collapses it to 3;
                // otherwise a very large limit shows the whole text.
                if (tvSummary.getMaxLines()!=3){
                    tvSummary.setMaxLines(3);
                    tvMore.setText("展开全部");
                    imgMore.setImageResource(R.drawable.ic_train_open_01);
                }else{
                    tvSummary.setMaxLines(111111);
                    tvMore.setText("收起");
                    imgMore.setImageResource(R.drawable.ic_train_open_02);
                }
                break;
        }
    }

    /**
     * Opens the progress dialog, which is closed by returnTestDetail on success or by the
     * presenter's error callback.
     */
    private void getTalkDetail() {
        startProgressDialog();
        mPresenter.getTaskDetail(taskid);
    }

    /**
     * Receives the download result: what 0 is a failure and what 3 is a finished download. The
     * progress dialog is closed for every message, including other values.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopProgressDialog();
            switch (msg.what) {
                case 0:
                    showShortToast(R.string.document_err);
                    break;
                case 3:
                    String livesuffix=memourl.substring(memourl.length()-4);
                    // Keeps the leading slash, so for memourl "/files/a b.pdf" live_name is "/a
                    // b.pdf" and filename ends in "/Download/a b.pdf".
                    int len=memourl.lastIndexOf("/");
                    String live_name=memourl.substring(len);
                    String filename= Environment.getExternalStorageDirectory()+"/Download"+live_name;
                    Intent intent=new Intent(TaskDetailActivity.this,SecretaryOpenActivity.class);
                    Bundle bl = new Bundle();
                    // Spaces are stripped, turning ".../Download/a b.pdf" into
                    // ".../Download/ab.pdf"; the suffix is the last three characters, "pdf".
                    bl.putString("filename",filename.replaceAll(" ",""));
                    bl.putString("suffix",memourl.substring(memourl.length()-3));
                    intent.putExtras(bl);
                    startActivity(intent);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Called by the presenter on success; the summary block is swapped in only when the feedback
     * text is non-null and non-empty, otherwise lyUnSummary stays as laid out.
     */
    public void returnTestDetail(PlanTalkDetailModel ptdm) {
        stopProgressDialog();
        memourl=ptdm.getMemo();
        if (ptdm.getFeedbackcontent()!=null&&!ptdm.getFeedbackcontent().equals("")){
            lyUnSummary.setVisibility(View.GONE);
            lySummary.setVisibility(View.VISIBLE);
            String summary = ptdm.getFeedbackcontent();
            tvSummary.setText(summary);

            // Overflow can only be judged after layout, so the check runs in a pre-draw listener
            // rather than right after setText.
            final ViewTreeObserver vto = tvSummary.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // collapse to three lines once, the first time the text overflows
                    if (!falg) {
                        if (tvSummary.isOverFlowed()) {
                            lySummaryMore.setVisibility(View.VISIBLE);
                            tvSummary.setMaxLines(3);
                            // Without this flag the listener, which runs before every draw, would
                            // undo the user's expand by resetting the limit to 3.
                            falg = true;
                        } else {
                            lySummaryMore.setVisibility(View.GONE);
                        }
                    }
                    // Returning true lets the pending draw go ahead.
                    return true;
                }
            });
        }
    }

}
