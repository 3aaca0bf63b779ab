/*
 * Form for writing and submitting a face-to-face training summary. Dagger injects
 * TrainO2OSubSummarizePresenter in initInjector. init then reads tpid, builds a toolbar with back
 * navigation and a submit menu, and finds the text box. Tapping submit with text calls
 * submitSummary with the text and tpid; an empty box shows a toast instead.
 */
package com.wellero.dqxt.ui.controller.home.train;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.alnora.common.widget.ToolBarBuilder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.injector.components.DaggerTrainO2OSubSummarizeComponent;
import com.wellero.dqxt.injector.modules.activity.TrainO2OSubSummarizeModule;
import com.wellero.dqxt.injector.modules.http.StudentHttpModule;
import com.wellero.dqxt.ui.controller.home.train.presenter.TrainO2OSubSummarizePresenter;

/**
 * 模块:训练-面对面总结-提交-界面
 */
public class TrainO2OSubSummarizeActivity extends MVPBaseActivity<TrainO2OSubSummarizePresenter> {
    private EditText edtContent;
    //培训id
    private int tpid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traino2osubsummarize;
    }

    @Override
    protected void initInjector() {
        DaggerTrainO2OSubSummarizeComponent.builder()
                .studentHttpModule(new StudentHttpModule())
                .trainO2OSubSummarizeModule(new TrainO2OSubSummarizeModule(this))
                .build().inject(this);
    }

    @Override
    public void init() {
        tpid = getIntent().getExtras().getInt("tpid");
        new ToolBarBuilder(this)
                .setTitle(R.string.title_act_traino2ogetsummary)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .inflateMenu(R.menu.menu_submit)
                .setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // edtContent is assigned later in init, but this listener runs only on a
                        // menu tap, after that assignment has happened.
                        if (edtContent.getText().toString().equals("")) {
                            showShortToast(getString(R.string.please_input_sum));
                        } else {
                            subSummarize();
                        }
                        // Returning false tells the Toolbar the item click was not consumed, on
                        // both the toast path and the submit path.
                        return false;
                    }
                });
        edtContent = (EditText) findViewById(R.id.edt_traino2osubsummarize_content);

    }

    /**
     * Sends the current text as it is. Only the exact empty string is filtered out, so text made
     * only of spaces still goes through.
     */
    private void subSummarize() {
        mPresenter.submitSummary(edtContent.getText().toString(), tpid);
    }

}
