/*
 * Loads U plans page by page for a test list: page one replaces the data and picks the empty or
 * content view, and later pages append to it. After each response the view is told whether more
 * pages remain, and mPageNum becomes the returned page plus one, which getmPageNum exposes for the
 * next request. Errors on page one show an error view, while errors on later pages mark load-more
 * as failed.
 */
package com.wellero.dqxt.ui.test;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.UplanBean;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.net.model.PlanctModel;

import javax.inject.Inject;

/**
 * 测试分页列表：U计划按页取，mPageNum 为下一次要的页
 */
public class TestRecyclerViewPresenter implements BasePresenter {

    private static final int FIRST_PAGE = 1;

    private TestRecyclerViewFragment mView;
    private PlanctModel mModel;
    private int mPageNum = FIRST_PAGE;

    @Inject
    public TestRecyclerViewPresenter(TestRecyclerViewFragment view, PlanctModel model) {
        mView = view;
        mModel = model;
        getData(FIRST_PAGE);
    }

    public void getData(int page) {
        mModel.getUplanList(page)
                .compose(RxResultHelper.<PageBean<UplanBean>>handleResult())
                .subscribe(new RxDataScriber<PageBean<UplanBean>>() {
                    @Override
                    protected void _onNext(PageBean<UplanBean> bean) {
                        // This branches on the requested page, not the returned one, so any
                        // request for page 1 resets the list.
                        if (page == FIRST_PAGE) {
                            mView.setNewData(bean.getResult());
                            if (bean.getTotal() == 0) {
                                mView.showEmptyView();
                            } else {
                                mView.showContentView();
                            }
                        } else {
                            mView.addData(bean.getResult());
                        }
                        // For example, page 2 of 3 leaves load-more open, and page 3 of 3 ends it.
                        if (bean.getPageNum() < bean.getPages()) {
                            mView.loadComplete();
                        } else {
                            mView.loadEnd();
                        }
                        // Only updated on success, so after a failed request the same page is
                        // asked for again.
                        mPageNum = bean.getPageNum() + 1;
                    }

                    @Override
                    protected void _onError(String message) {
                        if (page == FIRST_PAGE) {
                            mView.showErrorViewOrTip(message);
                        } else {
                            mView.loadError();
                        }
                    }
                });
    }

    public int getmPageNum() {
        return mPageNum;
    }

    public int getFirstPage() {
        return FIRST_PAGE;
    }
}
