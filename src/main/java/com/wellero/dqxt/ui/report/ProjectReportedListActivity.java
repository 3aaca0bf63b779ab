/*
 * Lists the projects the user has already reported and opens a detail screen for the tapped one.
 * init builds the toolbar and an empty quick adapter, attaches it, then requests the reported list
 * once. A successful response replaces the adapter data, while a failure only shows a toast and
 * leaves the list empty. There is no paging or pull-to-refresh, so the list loads once each time
 * the screen is created.
 */
package com.wellero.dqxt.ui.report;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.widget.ToolBarBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.ProjectBean;
import com.wellero.dqxt.net.service.ProjectService;

import java.util.List;

/**
 * 已申报的项目，点开看申报文档（已申报，不能再申报）
 */
public class ProjectReportedListActivity extends MVPBaseActivity {

    private BaseQuickAdapter<ProjectBean, BaseViewHolder> mAdapter;

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, ProjectReportedListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_reported;
    }

    /**
     * Nothing is injected; the service is fetched directly from Api in init.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.title_project_reported)
                .setNavigationIcon(R.drawable.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView rvProject = (RecyclerView) findViewById(R.id.rv_project);
        rvProject.setLayoutManager(new LinearLayoutManager(this));
        // Created with null data, so rows appear only once setNewData runs on success.
        mAdapter = new BaseQuickAdapter<ProjectBean, BaseViewHolder>(R.layout.item_project_reported, null) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectBean item) {
                // Name and phone share one text view, joined by two spaces.
                helper.setText(R.id.tv_project_title, item.getTitle())
                        .setText(R.id.tv_project_contact, item.getName() + "  " + item.getPhone())
                        .setText(R.id.tv_project_time, item.getCreatetime());
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which setNewData replaced on load.
            ProjectBean project = mAdapter.getItem(position);
            // rfid is the id ProjectDetailPrensenter uses to fetch the document preview; the
            // literal 1 and piid are passed along unchanged.
            ProjectDetailActivity.startAction(this, project.getRfid(), 1, project.getPiid());
        });
        rvProject.setAdapter(mAdapter);
        // The request is made only after the adapter is attached, so the response always has an
        // adapter to fill.
        Api.getApi(ApiType.DOMAIN, ProjectService.class).getReportedList()
                .compose(RxResultHelper.<List<ProjectBean>>handleResult())
                .subscribe(new RxDataScriber<List<ProjectBean>>() {
                    @Override
                    protected void _onNext(List<ProjectBean> list) {
                        mAdapter.setNewData(list);
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }
}
