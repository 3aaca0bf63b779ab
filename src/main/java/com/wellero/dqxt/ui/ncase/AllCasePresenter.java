/*
 * Loads pages of cases for AllCaseActivity and writes them into the activity's list. The
 * constructor hooks a PageListHelper onto the recycler view and starts the refresh spinner. The
 * helper calls mListener with a page number, which calls getAllNews; that fetches through
 * AllNewsModel.getCases and, on success, updates the helper's page state and appends the results
 * to mView.mlist before notifying mView.mAdapter.
 */
package com.wellero.dqxt.ui.ncase;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.CaseBean;
import com.wellero.dqxt.entity.bean.CasePageList;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.helper.recyclerview.PageListListener;
import com.wellero.dqxt.ui.news.AllNewsModel;

import javax.inject.Inject;

public class AllCasePresenter implements BasePresenter {

    private AllCaseActivity mView;
    private AllNewsModel mModel;
    private IRecyclerView mRecyclerView;
    private PageListHelper helper;

    @Inject
    public AllCasePresenter(AllCaseActivity mView, AllNewsModel mModel, IRecyclerView mRecyclerView) {
        this.mView = mView;
        this.mModel = mModel;
        this.mRecyclerView = mRecyclerView;
        helper = new PageListHelper(mRecyclerView);
        // mListener is set by a field initializer, and those run before the constructor body, so
        // it is already non-null here even though it is declared below.
        helper.setPageListListener(mListener);
        mRecyclerView.setRefreshing(true);
    }

    private PageListListener mListener = page -> getAllNews(0, page);

    public void getAllNews(int type, int page) {
        mModel.getCases(page)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<CasePageList>() {
                    @Override
                    protected void _onNext(CasePageList bean) {
                        PageBean<CaseBean> pagelist = bean.getPagelist();
                        helper.setPageBean(pagelist);
                        helper.stopLoading();
                        // On a refresh the old rows are dropped before the total is checked, so an
                        // empty refreshed page leaves the list empty with the placeholder shown.
                        if (helper.isRefresh()) {
                            mView.mlist.clear();
                            ((BaseRecyclerAdapter) mRecyclerView.getIAdapter()).clear();
                        }
                        // Tests the overall total, not this page's size; a total of 0 shows
                        // NO_RESULE and adds nothing.
                        if (pagelist.getTotal() == 0) {
                            helper.showError(PlaceHolderType.NO_RESULE);
                            return;
                        }
                        mView.mlist.addAll(pagelist.getResult());
                        mView.mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String s) {
                        // A failed request shows the same NO_RESULE placeholder as an empty result
                        // and stops the loading state.
                        helper.showError(PlaceHolderType.NO_RESULE);
                        helper.stopLoading();
                    }
                });

    }
}
