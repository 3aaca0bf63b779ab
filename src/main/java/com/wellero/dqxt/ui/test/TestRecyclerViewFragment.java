/*
 * Lists UplanBean items page by page in a vertical RecyclerView. The adapter's load-more callback
 * calls loadMore, which requests the page number the presenter tracks, while retryRequest starts
 * again from the presenter's first page. Results come back through setNewData or addData, and the
 * load state through loadComplete, loadEnd or loadError, each mapped onto the adapter's load-more
 * footer.
 */
package com.wellero.dqxt.ui.test;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.dqxt.R;
import com.wellero.dqxt.base.MVPBaseRecyclerViewFragment;
import com.wellero.dqxt.entity.bean.UplanBean;
import com.wellero.dqxt.injector.components.fragment.DaggerTestRecyclerViewComponent;
import com.wellero.dqxt.injector.modules.fragment.TestRecyclerViewModule;
import com.wellero.dqxt.injector.modules.http.PlanactHttpModule;

import java.util.ArrayList;
import java.util.List;

public class TestRecyclerViewFragment extends MVPBaseRecyclerViewFragment<TestRecyclerViewPresenter, UplanBean> {
    TestAdapter mAdapter;

    @Override
    protected void initAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; the first page replaces the list through setNewData and later pages are
        // appended through addData.
        mAdapter = new TestAdapter(R.layout.item_contract, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    @Override
    protected void loadMore() {
        mPresenter.getData(mPresenter.getmPageNum());
    }

    @Override
    protected void initInjector() {
        // The component needs both the HTTP module and a module holding this fragment as the view.
        DaggerTestRecyclerViewComponent.builder()
                .planactHttpModule(new PlanactHttpModule())
                .testRecyclerViewModule(new TestRecyclerViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setNewData(List<UplanBean> beans) {
        mAdapter.setNewData(beans);
    }

    @Override
    public void addData(List<UplanBean> beans) {
        mAdapter.addData(beans);
    }

    @Override
    public void loadComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadEnd() {
        // Marks that no further pages exist, so the adapter stops requesting more.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void retryRequest() {
        mPresenter.getData(mPresenter.getFirstPage());
    }
}
