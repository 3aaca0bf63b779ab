/*
 * Specializes the refreshing state-layout fragment for list screens. The content view is a bare
 * RecyclerView, and the subclass wires its adapter to it. Pull-to-refresh is switched on in
 * onViewInit, after the parent has finished setting up the state layouts. Paging and list updates
 * go through the abstract load and data methods, while returnData does nothing here.
 */
package com.wellero.dqxt.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnora.common.base.BasePresenter;

import java.util.List;

public abstract class MVPBaseRecyclerViewFragment<T extends BasePresenter, B> extends MVPBaseRefreshViewFragment<T, B> {
    private RecyclerView recyclerView;

    @Override
    protected View bindContentView() {
        recyclerView = new RecyclerView(getContext());
        return recyclerView;
    }

    @Override
    protected void onViewInit() {
        initAdapter(recyclerView);
        //开启下拉刷新
        setRefreshEnable(true);
    }

    @Override
    public void returnData(B detail) {

    }

    /**
     * 初始化adapter
     *
     * @param rv
     */
    protected abstract void initAdapter(RecyclerView rv);

    /**
     * 加载更多
     */
    protected abstract void loadMore();

    public abstract void loadEnd();

    public abstract void loadError();

    public abstract void loadComplete();

    public abstract void setNewData(List<B> data);

    public abstract void addData(List<B> list);

}
