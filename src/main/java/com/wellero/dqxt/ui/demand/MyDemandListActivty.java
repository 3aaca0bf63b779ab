/*
 * Shows the user's own requests as a paged list with two tabs, common and expert. init wires an
 * IRecyclerView, an adapter and a PageListHelper whose listener is getDemands, then selects the
 * common tab. A tab switch stores the type and starts a refresh. Each page request reads the
 * current type, so the helper drives page numbers while the activity only picks the tab.
 */
package com.wellero.dqxt.ui.demand;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.CommonActivity;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.alnora.common.widget.ToolBarBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseActivity;
import com.wellero.dqxt.entity.bean.DemandBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.net.service.DemandService;

/**
 * 我的需求：普通需求和专家需求两栏，分页
 */
public class MyDemandListActivty extends MVPBaseActivity<BasePresenter> {

    /**
     * These values are sent as the type argument of getMyDemandList.
     */
    private static final int TYPE_COMMON = 1;
    private static final int TYPE_EXPERT = 2;

    /**
     * Read by getDemands when each request is made, so a tab change applies from the next load on.
     */
    private int type = TYPE_COMMON;
    private IRecyclerView irvDemand;
    private PageListHelper mHelper;
    private BaseQuickAdapter<DemandBean, BaseViewHolder> mAdapter;

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, MyDemandListActivty.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_demand_list;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.personal_demand)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        irvDemand = (IRecyclerView) findViewById(R.id.irv_demand);
        irvDemand.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first reply fills it through setNewData.
        mAdapter = new BaseQuickAdapter<DemandBean, BaseViewHolder>(R.layout.item_my_demand, null) {
            @Override
            protected void convert(BaseViewHolder helper, DemandBean item) {
                helper.setText(R.id.tv_demand_title, item.getTitle())
                        .setText(R.id.tv_demand_content, item.getContent())
                        .setText(R.id.tv_demand_time, item.getAddtime());
            }
        };
        irvDemand.setIAdapter(mAdapter);
        // The helper is built after setIAdapter and gets its listener before switchType starts the
        // first refresh.
        mHelper = new PageListHelper(irvDemand);
        mHelper.setPageListListener(this::getDemands);
        // Selecting the common tab here is what triggers the first load.
        doClickCommon();
    }

    void doClickCommon() {
        switchType(TYPE_COMMON);
    }

    void doClickExpert() {
        switchType(TYPE_EXPERT);
    }

    private void switchType(int type) {
        this.type = type;
        findViewById(R.id.ly_common).setSelected(type == TYPE_COMMON);
        findViewById(R.id.ly_expert).setSelected(type == TYPE_EXPERT);
        // Loading is started by setting the view refreshing; getDemands is reached through the
        // helper's listener, not called here.
        irvDemand.setRefreshing(true);
    }

    private void getDemands(int pageNum) {
        Api.getApi(ApiType.DOMAIN, DemandService.class)
                .getMyDemandList(type, pageNum)
                .compose(RxResultHelper.<PageBean<DemandBean>>handleResult())
                .subscribe(new RxDataScriber<PageBean<DemandBean>>() {
                    @Override
                    protected void _onNext(PageBean<DemandBean> page) {
                        // Page info reaches the helper before stopLoading and isRefresh, so it
                        // holds the current paging state.
                        mHelper.setPageBean(page);
                        mHelper.stopLoading();
                        // A refresh or tab switch replaces the rows; a later page, such as page 2
                        // from scrolling, is appended.
                        if (mHelper.isRefresh()) {
                            mAdapter.setNewData(page.getResult());
                        } else {
                            mAdapter.addData(page.getResult());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the rows already shown stay; only loading stops and the message
                        // is toasted.
                        mHelper.stopLoading();
                        showShortToast(message);
                    }
                });
    }
}
