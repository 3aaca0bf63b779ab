/*
 * Shows four rating bars and a comment box for grading a face-to-face training, then submits them
 * through the presenter. initInjector reads ttid and tpid from the launching Intent's extras
 * before the Dagger component injects TrainO2ODetailSubGradePresenter. init then finds the views,
 * reads index and status, and wires the submit button. A valid tap passes the four bar values, the
 * comment text, ttid and tpid to submitScore. When status is anything but "1", the form is
 * read-only and the submit button is removed.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.injector.components.DaggerTrainO2ODetailSubGradeComponent;
import com.wellero.dqxt.injector.modules.activity.TrainO2ODetailSubGradeModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2ODetailSubGradePresenter;
import com.wellero.dqxt.ui.view.common.DqxtRatingBarView;

/**
 * 模块:训练-面对面-老师详情-评分-界面
 */
public class TrainO2ODetailSubGradeActivity extends MVPBaseActivity<TrainO2ODetailSubGradePresenter> {
    //四个打分控件
    public DqxtRatingBarView drbv1, drbv2, drbv3, drbv4;
    //评分评语
    public EditText edtDesc;
    //提交按钮
    private TextView tvSub;
    //训练id
    private int ttid;
    //培训id
    private int tpid;
    public int index;

    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traino2odetailsubgrade;
    }

    @Override
    protected void initInjector() {
        // presenter 一建好就按 ttid、tpid 取已评的分，所以先读
        ttid = getIntent().getExtras().getInt("ttid");
        tpid = getIntent().getExtras().getInt("tpid");
        DaggerTrainO2ODetailSubGradeComponent.builder()
                .studentHttpModule(new StudentHttpModule())
                .trainO2ODetailSubGradeModule(new TrainO2ODetailSubGradeModule(this))
                .build().inject(this);
    }

    @Override
    public void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_traino2odetailsubgrade)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });

        drbv1 = (DqxtRatingBarView) findViewById(R.id.drbv_traino2odetailsubgrade_01);
        drbv2 = (DqxtRatingBarView) findViewById(R.id.drbv_traino2odetailsubgrade_02);
        drbv3 = (DqxtRatingBarView) findViewById(R.id.drbv_traino2odetailsubgrade_03);
        drbv4 = (DqxtRatingBarView) findViewById(R.id.drbv_traino2odetailsubgrade_04);
        edtDesc = (EditText) findViewById(R.id.edt_traino2osubgrade_desc);
        tvSub = (TextView) findViewById(R.id.tv_traino2odetailsubgrade_sub);

        index = getIntent().getExtras().getInt("index");
        status = getIntent().getExtras().getString("status");

        // Any status other than "1" makes the comment box accept no typing, empties it and removes
        // the submit button, so no tap can reach subGrade. Status "1" leaves the form editable.
        if (!status.equals("1")) {
            edtDesc.setInputType(EditorInfo.TYPE_NULL);
            edtDesc.setText("");
            tvSub.setVisibility(View.GONE);
        }

        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A getnum() result below zero counts as an unset bar here. For example, bars 4,
                // 5, 3, -1, or an empty comment, give the toast, while 4, 5, 3, 2 with some text
                // reach subGrade.
                if (drbv1.getnum() < 0 || drbv2.getnum() < 0 || drbv3.getnum() < 0 || drbv4.getnum() < 0 || edtDesc.getText().toString().equals("")) {
                    showShortToast(R.string.please_input_comment);
                } else {
                    subGrade(drbv1.getnum(), drbv2.getnum(), drbv3.getnum(), drbv4.getnum());
                }

            }
        });
    }


    /**
     * Takes the four values already checked by the click handler and adds the current comment
     * text, plus ttid and tpid from the Intent.
     */
    private void subGrade(int num1, int num2, int num3, int num4) {
        mPresenter.submitScore(ttid, edtDesc.getText().toString(), num1, num2, num3, num4, tpid);
    }

    /**
     * ttid and tpid are assigned in initInjector; until then both getters return the field default
     * 0.
     */
    public int getTtid() {
        return ttid;
    }

    public int getTpid() {
        return tpid;
    }

}
