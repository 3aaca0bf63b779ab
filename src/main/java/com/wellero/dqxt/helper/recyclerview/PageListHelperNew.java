package com.wellero.dqxt.helper.recyclerview;

import com.alnora.common.base.irecyclerview.IRecyclerView;

/**
 * BaseQuickAdapter 列表的分页：与 PageListHelper 相同（刷新要第 1 页，滑到底要下一页），
 * 另可由 presenter 发起刷新
 */
public class PageListHelperNew extends PageListHelper {

    public PageListHelperNew(IRecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * 显示刷新头并要第 1 页
     */
    public void refresh() {
        mRecyclerView.setRefreshing(true);
    }
}
