/*
 * Displays two text blocks passed in the "desc1" and "desc2" extras under a toolbar with a back
 * button. TrainO2ODetailActivity fills these from the training's TP_BELONGINGS and TP_ATTENTION
 * values.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.view.View;
import android.widget.TextView;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;

public class TrainKnowActivity extends MVPBaseActivity {

    private TextView tvDesc1;
    private TextView tvDesc2;

    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trainknow;
    }

    @Override
    public void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_trainknow)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        tvDesc1 = (TextView) findViewById(R.id.tv_trainknow_desc1);
        tvDesc2 = (TextView) findViewById(R.id.tv_trainknow_desc2);
        // getExtras() must be non-null; a missing key gives null, and the view then shows no text.
        tvDesc1.setText(getIntent().getExtras().getString("desc1"));
        tvDesc2.setText(getIntent().getExtras().getString("desc2"));
    }
}
