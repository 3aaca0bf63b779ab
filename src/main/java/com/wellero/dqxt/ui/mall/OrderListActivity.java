/*
 * Shows the user's orders as a paged list. PageListHelper watches the recycler view and calls
 * getOrders with a page number. Each response either replaces the adapter's rows or extends them,
 * depending on whether the helper is refreshing. The helper and the adapter are fields shared by
 * init and the request callbacks, so both are set up in init before the first refresh is
 * triggered.
 */
package com.wellero.dqxt.ui.mall;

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
import com.wellero.dqxt.entity.bean.OrderBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.net.service.OrderService;
import com.wellero.dqxt.untils.FormatUtils;

/**
 * 我的订单，分页
 */
public class OrderListActivity extends MVPBaseActivity<BasePresenter> {

    private PageListHelper mHelper;
    private BaseQuickAdapter<OrderBean, BaseViewHolder> mAdapter;

    public static void startAction(CommonActivity activity) {
        activity.startActivity(new Intent(activity, OrderListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_list;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void init() {
        new ToolBarBuilder(this)
                .setTitle(R.string.personal_order)
                .setNavigationIcon(R.mipmap.btn_back_normal)
                .setNavigationOnClickListener(v -> onBackPressed());
        IRecyclerView irvOrder = (IRecyclerView) findViewById(R.id.irv_order);
        irvOrder.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the title, the formatted money, a status (1 is paid, any other value
        // unpaid) and the add time; the adapter starts with no data.
        mAdapter = new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order, null) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                helper.setText(R.id.tv_order_title, item.getTitle())
                        .setText(R.id.tv_order_money, FormatUtils.setFee(item.getMoney()))
                        .setText(R.id.tv_order_status, item.getStatus() == 1 ? R.string.order_paid : R.string.order_unpaid)
                        .setText(R.id.tv_order_time, item.getAddtime());
            }
        };
        irvOrder.setIAdapter(mAdapter);
        // The helper is built after the adapter is attached, and its listener is set before
        // setRefreshing(true), so the first refresh can reach getOrders.
        mHelper = new PageListHelper(irvOrder);
        mHelper.setPageListListener(this::getOrders);
        irvOrder.setRefreshing(true);
    }

    /**
     * pageNum comes from the helper; the request is asynchronous, and its result is applied
     * according to the helper's refresh state when it arrives.
     */
    private void getOrders(int pageNum) {
        Api.getApi(ApiType.DOMAIN, OrderService.class)
                .getOrderList(pageNum)
                .compose(RxResultHelper.<PageBean<OrderBean>>handleResult())
                .subscribe(new RxDataScriber<PageBean<OrderBean>>() {
                    @Override
                    protected void _onNext(PageBean<OrderBean> page) {
                        // The page is handed to the helper before its rows are applied, which
                        // keeps the helper's paging state in step with what is shown.
                        mHelper.setPageBean(page);
                        mHelper.stopLoading();
                        // A refresh replaces all rows with this page; a load-more appends it after
                        // the existing rows.
                        if (mHelper.isRefresh()) {
                            mAdapter.setNewData(page.getResult());
                        } else {
                            mAdapter.addData(page.getResult());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the loading state is still stopped so the list can be
                        // refreshed or paged again, and rows already shown are kept.
                        mHelper.stopLoading();
                        showShortToast(message);
                    }
                });
    }
}
