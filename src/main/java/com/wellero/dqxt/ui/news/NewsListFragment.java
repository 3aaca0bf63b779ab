/*
 * Shows a paged list of NewsBean items in a RecyclerView backed by NewsAdapter, and opens a detail
 * screen when an item is tapped. initInjector builds the Dagger component that supplies
 * mPresenter, and initAdapter creates mAdapter. Both must run before the other methods, since
 * those dereference these fields. Scrolling to the list's end calls loadMore, which asks the
 * presenter for a page. The view callbacks then fill or extend the adapter and set its load-more
 * state: complete, ended or failed.
 */
package com.wellero.dqxt.ui.news;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alnora.common.base.CommonActivity;
import com.wellero.dqxt.base.MVPBaseRecyclerViewFragment;
import com.wellero.dqxt.entity.bean.NewsBean;
import com.wellero.dqxt.entity.type.ClassType;
import com.wellero.dqxt.injector.components.fragment.DaggerNewsListComponent;
import com.wellero.dqxt.injector.modules.fragment.NewsListModule;
import com.wellero.dqxt.injector.modules.http.AllNewsHttpModule;
import com.wellero.dqxt.ui.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends MVPBaseRecyclerViewFragment<NewsListPresenter, NewsBean> {
    private NewsAdapter mAdapter;

    @Override
    protected void initAdapter(RecyclerView mRcvList) {
        // The adapter starts with an empty list, so nothing is shown until setNewData or addData
        // supplies rows.
        mRcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new NewsAdapter(new ArrayList<>());
        mRcvList.setAdapter(mAdapter);
        // Passing mRcvList lets the adapter watch that list and request the next page as its end
        // comes into view.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRcvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DetailActivity.startAction((CommonActivity) getActivity(), ClassType.NEWS_OR_ACTIVITY.getType(),
                        mAdapter.getData().get(position).getNaid(),
                        mAdapter.getData().get(position).getTitle(),
                        mAdapter.getData().get(position).getIntrol(),
                        4);
            }
        });
    }

    @Override
    protected void loadMore() {
        // Uses whatever page number the presenter holds, so the fragment keeps no paging counter
        // of its own.
        mPresenter.getData(mPresenter.getmPageNum());
    }


    @Override
    protected void initInjector() {
        DaggerNewsListComponent.builder().allNewsHttpModule(new AllNewsHttpModule())
                .newsListModule(new NewsListModule(this))
                .build()
                .inject(this);
    }


    /**
     * Replaces every row, as needed after a first-page or retry load; addData below appends to the
     * existing rows instead.
     */
    @Override
    public void setNewData(List<NewsBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void addData(List<NewsBean> data) {
        mAdapter.addData(data);
    }

    /**
     * Signals that the current page has arrived, so the adapter may request another when the end
     * is reached again.
     */
    @Override
    public void loadComplete() {
        mAdapter.loadMoreComplete();
    }

    /**
     * Marks that no more pages exist, so the load-more listener stops firing.
     */
    @Override
    public void loadEnd() {
        mAdapter.loadMoreEnd();
    }

    /**
     * Leaves the adapter in its failed load-more state instead of ending paging, so loading can be
     * tried again.
     */
    @Override
    public void loadError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void retryRequest() {
        // Restarts from the presenter's first page rather than its current one, so a retry reloads
        // the list from the beginning.
        mPresenter.getData(mPresenter.getFirstPage());
    }
}
