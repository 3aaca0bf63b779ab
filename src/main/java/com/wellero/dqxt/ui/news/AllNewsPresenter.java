/*
 * Loads pages of news from the model and feeds them into the activity's shared list.
 * PageListHelper drives the paging: it calls mListener with a page index, and the listener always
 * asks for type 0. On success a refresh clears the old items first; otherwise the new page is
 * appended. An empty total or a failure shows the NO_RESULE placeholder.
 */
package com.wellero.dqxt.ui.news;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.entity.bean.NewsBean;
import com.wellero.dqxt.entity.bean.NewsPageList;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.helper.recyclerview.PageListListener;

import javax.inject.Inject;

public class AllNewsPresenter implements BasePresenter {

    private AllNewsActivity mView;
    private AllNewsModel mModel;
    private IRecyclerView mRecyclerView;

    private PageListHelper helper;

    /**
     * The page index comes from the helper, and the type is fixed at 0.
     */
    private PageListListener mListener = page -> getAllNews(0, page);

    @Inject
    public AllNewsPresenter(AllNewsActivity view, AllNewsModel model, IRecyclerView recyclerView) {
        mView = view;
        mModel = model;
        mRecyclerView = recyclerView;

        helper = new PageListHelper(recyclerView);
        // The listener is attached before setRefreshing, so any page request the refresh state
        // triggers already reaches mListener.
        helper.setPageListListener(mListener);
        recyclerView.setRefreshing(true);

    }

    public void getAllNews(int type, int pageIndex) {
        mModel.getNews(type, pageIndex)
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxDataScriber<NewsPageList>() {
                    @Override
                    protected void _onNext(NewsPageList command) {
                        PageBean<NewsBean> pagelist = command.getPagelist();
                        // The page info is recorded before isRefresh is checked below.
                        helper.setPageBean(pagelist);
                        helper.stopLoading();
                        // On a refresh both the activity's list and the adapter are emptied, so a
                        // reload replaces items instead of stacking them.
                        if (helper.isRefresh()) {
                            mView.mNewsDetails.clear();
                            ((BaseRecyclerAdapter) mRecyclerView.getIAdapter()).clear();
                        }

                        // With a total of 0 the method returns before adding anything, so after a
                        // refresh the list stays empty and the placeholder shows.
                        if (pagelist.getTotal() == 0) {
                            helper.showError(PlaceHolderType.NO_RESULE);
                            return;
                        }
                        // On a later page this appends, so for example a 10-item page after 10
                        // shown items leaves 20.
                        mView.mNewsDetails.addAll(pagelist.getResult());
                        mView.mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure shows the same placeholder as an empty result.
                        helper.showError(PlaceHolderType.NO_RESULE);
                        helper.stopLoading();
                    }
                });
    }
}
