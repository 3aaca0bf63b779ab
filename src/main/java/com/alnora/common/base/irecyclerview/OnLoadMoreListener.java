/*
 * Single callback a list calls when it should load more items.
 */
package com.alnora.common.base.irecyclerview;

/**
 *
 * 加载更多监听
 *
 */

public interface OnLoadMoreListener {

    void onLoadMore();

}
