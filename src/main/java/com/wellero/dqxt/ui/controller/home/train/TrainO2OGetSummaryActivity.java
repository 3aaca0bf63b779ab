/*
 * Read-only screen that displays a face-to-face training summary. initInjector takes tpid from the
 * Intent before Dagger injects TrainO2OGetSummaryPresenter. init sets up a toolbar whose back icon
 * calls onBackPressed, then looks up the content text, time text and PDF layout. These three views
 * are public fields, and this class sets no content on them.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.injector.components.DaggerTrainO2OGetSummaryComponent;
import com.wellero.dqxt.injector.modules.activity.TrainO2OGetSummaryModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OGetSummaryPresenter;

/**
 * 模块:训练-面对面总结-查看-界面
 */
public class TrainO2OGetSummaryActivity extends MVPBaseActivity<TrainO2OGetSummaryPresenter> {
    //查看总结内容
    public TextView tvContent;
    //查看总结时间
    public TextView tvTime;
    //查看总结pdf布局
    public LinearLayout lyPdf;
    /**
     * Training id for the summary, set in initInjector or through setTpid.
     */
    private int tpid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traino2ogetsummary;
    }

    @Override
    protected void initInjector() {
        // presenter 一建好就按 getTpid() 取总结，所以先读 tpid
        // The Intent must carry extras, otherwise getExtras() is null and this throws. A missing
        // "tpid" reads as 0.
        tpid = getIntent().getExtras().getInt("tpid");
        DaggerTrainO2OGetSummaryComponent.builder()
                .studentHttpModule(new StudentHttpModule())
                .trainO2OGetSummaryModule(new TrainO2OGetSummaryModule(this))
                .build().inject(this);
    }

    @Override
    public void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_traino2ogetsummary)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        // Until these lookups run, the three public view fields are null.
        lyPdf = (LinearLayout) findViewById(R.id.ly_traingetsummary_pdf);
        tvTime = (TextView) findViewById(R.id.tv_traingetsummary_time);
        tvContent = (TextView) findViewById(R.id.tv_traingetsummary_content);
    }

    /**
     * Returns whatever initInjector read or setTpid last stored.
     */
    public int getTpid() {
        return tpid;
    }

    /**
     * Only changes the stored id; nothing in this class reloads the summary after a change.
     */
    public void setTpid(int tpid) {
        this.tpid = tpid;
    }
}
