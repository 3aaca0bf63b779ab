/*
 * Shows a paged list of notices fetched from NoticeService, ten per page, for type 2 or, for any
 * other argument, type 1. newInstance stores the type and whether pull-to-refresh is allowed in
 * the arguments. initAdapter reads the type, builds the adapter and asks for page 1, and later
 * pages come from the adapter's load-more callback. getData serves both paths: page 1 replaces the
 * list and picks the empty or content view, later pages are appended, and the returned page count
 * decides whether loading more is still offered.
 */
package com.wellero.dqxt.ui.personal.notification.newversion.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseRecyclerViewFragment;
import com.wellero.dqxt.entity.bean.NoticeBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.net.service.NoticeService;

import java.util.List;

/**
 * 通知列表：type 2 企业通知，其他为政府通知；分页加载，refresh 为 true 时可下拉刷新
 */
public class NotificationCompanyFragment extends MVPBaseRecyclerViewFragment<BasePresenter, NoticeBean> {

    /**
     * Number of items per request, sent to the server with each page.
     */
    private static final int PAGE_SIZE = 10;

    private BaseQuickAdapter<NoticeBean, BaseViewHolder> mAdapter;
    private int type;
    /**
     * Last page number reported by the server, not the one requested. loadMore asks for the page
     * after it.
     */
    private int pageNum;

    public static NotificationCompanyFragment newInstance(int type, boolean refresh) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("refresh", refresh);
        NotificationCompanyFragment fragment = new NotificationCompanyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onViewInit() {
        super.onViewInit();
        setRefreshEnable(getArguments().getBoolean("refresh"));
    }

    @Override
    protected void initAdapter(RecyclerView rv) {
        // Any type other than 2 becomes 1, including a missing argument, which getInt reads as 0.
        type = getArguments().getInt("type") == 2 ? 2 : 1;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_notice, null) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreatetime());
            }
        };
        rv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this::loadMore, rv);
        // Runs only after mAdapter exists, because getData's callbacks use it.
        retryRequest();
    }

    @Override
    public void retryRequest() {
        getData(1);
    }

    @Override
    protected void loadMore() {
        getData(pageNum + 1);
    }

    private void getData(int page) {
        Api.getApi(ApiType.DOMAIN, NoticeService.class)
                .getNoticeList(type, page, PAGE_SIZE)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<PageBean<NoticeBean>>() {
                    @Override
                    protected void _onNext(PageBean<NoticeBean> pageBean) {
                        pageNum = pageBean.getPageNum();
                        // The check uses the requested page, so a refresh or retry always replaces
                        // the list even if the server reports a different page number.
                        if (page == 1) {
                            setNewData(pageBean.getResult());
                            if (pageBean.getResult().isEmpty()) {
                                showEmptyView();
                            } else {
                                showContentView();
                            }
                        } else {
                            addData(pageBean.getResult());
                        }
                        // Example: pageNum 2 of 5 pages leaves load-more open, and pageNum 5 of 5
                        // marks the end.
                        if (pageNum < pageBean.getPages()) {
                            loadComplete();
                        } else {
                            loadEnd();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed first page shows the error view or a tip. A failed later page
                        // only marks load-more as failed and keeps the rows already shown.
                        if (page == 1) {
                            showErrorViewOrTip(message);
                        } else {
                            loadError();
                        }
                    }
                });
    }

    @Override
    public void loadEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void setNewData(List<NoticeBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void addData(List<NoticeBean> list) {
        mAdapter.addData(list);
    }
}
