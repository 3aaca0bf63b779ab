/*
 * Lists the U-plans the user has joined and opens UplanDetailActivity for a tapped plan. The list
 * is loaded once from UplanService when the page opens. The adapter starts without data and
 * receives the whole list in one setNewData call. There is no presenter, so the request is made
 * straight from init.
 */
package com.wellero.dqxt.ui.plan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.alnora.common.widget.ToolBarBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.RecommendBean;
import com.wellero.dqxt.entity.bean.RecommendBeanList;
import com.wellero.dqxt.net.service.UplanService;

/**
 * 我的U计划：加入的计划，点开看详情
 */
public class PlanActivity extends MVPBaseActivity<BasePresenter> {

    private BaseQuickAdapter<RecommendBean, BaseViewHolder> mAdapter;

    /**
     * Takes a CommonActivity only to build the Intent and start this page.
     */
    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, PlanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_plan;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.personal_plan)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        RecyclerView rvPlan = (RecyclerView) findViewById(R.id.rv_plan);
        rvPlan.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<RecommendBean, BaseViewHolder>(R.layout.item_plan, null) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendBean item) {
                helper.setText(R.id.tv_plan_title, item.getTitle())
                        .setText(R.id.tv_plan_introl, item.getIntrol());
                ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.img_plan), item.getImgurl());
            }
        };
        // Opens the detail with the plan's puid, type -1, its reId and isjoin true, since every
        // row here is a joined plan.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendBean plan = mAdapter.getItem(position);
            UplanDetailActivity.startAction(this, plan.getPuid(), -1, plan.getReId(), true);
        });
        rvPlan.setAdapter(mAdapter);
        Api.getApi(ApiType.DOMAIN, UplanService.class)
                .getMyUplanList()
                .compose(RxResultHelper.<RecommendBeanList>handleResult())
                .subscribe(new RxDataScriber<RecommendBeanList>() {
                    @Override
                    protected void _onNext(RecommendBeanList body) {
                        // setNewData replaces the whole list with getList of the response body.
                        mAdapter.setNewData(body.getList());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Nothing else changes on error, so the list keeps what it had, which is
                        // empty on first load.
                        showShortToast(message);
                    }
                });
    }
}
