/*
 * Drives page-by-page loading for an IRecyclerView. The refresh listener asks for page 1, the
 * load-more listener asks for the page after the last one recorded, and setPageBean records the
 * page and whether more pages exist. The mRefresh flag tells stopLoading and showError whether to
 * act on the header or on the footer. A listener must be set before the user can refresh, because
 * that callback calls it directly.
 */
package com.wellero.dqxt.helper.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.base.irecyclerview.widget.footer.LoadMoreFooterView;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;

/**
 * IRecyclerView 的分页：下拉刷新要第 1 页，滑到底要下一页，到最后一页就不再加载
 * <p>
 * 用法：数据到了先 setPageBean 再 stopLoading，isRefresh() 为 true 时先清空列表再加；
 * 出错或为空时 showError。
 */
public class PageListHelper {

    /**
     * Pages are numbered from 1.
     */
    private static final int FIRST_PAGE = 1;

    protected final IRecyclerView mRecyclerView;
    private PageListListener mListener;
    /**
     * 已加载到的页
     */
    private int mPageNum;
    /**
     * Stays false until a page arrives, so load-more does nothing before the first setPageBean.
     */
    private boolean mHasMore;
    /**
     * 当前这次请求是下拉刷新（第 1 页）
     */
    private boolean mRefresh;

    public PageListHelper(IRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setOnRefreshListener(() -> {
            // Set before the request so that the response handler sees isRefresh as true and
            // clears the old rows.
            mRefresh = true;
            mListener.getDatas(FIRST_PAGE);
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // Ignored on the last page, which keeps the footer in its end state.
            if (!mHasMore) {
                return;
            }
            mRefresh = false;
            // The footer shows loading until stopLoading or showError changes it.
            setFooterStatus(LoadMoreFooterView.Status.LOADING);
            mListener.getDatas(mPageNum + 1);
        });
    }

    public void setPageListListener(PageListListener listener) {
        mListener = listener;
    }

    /**
     * 记下这一页，最后一页时尾部显示没有更多
     */
    public void setPageBean(PageBean<?> pageBean) {
        mPageNum = pageBean.getPageNum();
        // For example, page 2 of 5 keeps loading, and page 5 of 5 stops.
        mHasMore = pageBean.getPageNum() < pageBean.getPages();
        // An empty result (total 0) hides the footer instead of showing the end, so only the
        // placeholder is visible.
        setFooterStatus(mHasMore || pageBean.getTotal() == 0
                ? LoadMoreFooterView.Status.GONE : LoadMoreFooterView.Status.THE_END);
    }

    /**
     * 收起刷新头或加载中的尾
     */
    public void stopLoading() {
        if (mRefresh) {
            mRecyclerView.setRefreshing(false);
        } else {
            View footer = mRecyclerView.getLoadMoreFooterView();
            // Only a footer that is still loading is hidden, so an end or error state set earlier
            // stays visible.
            if (footer instanceof LoadMoreFooterView
                    && ((LoadMoreFooterView) footer).getStatus() == LoadMoreFooterView.Status.LOADING) {
                ((LoadMoreFooterView) footer).setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    public boolean isRefresh() {
        return mRefresh;
    }

    /**
     * 列表为空时显示 type 的占位；加载更多失败时尾部显示加载失败
     */
    public void showError(PlaceHolderType type) {
        RecyclerView.Adapter adapter = mRecyclerView.getIAdapter();
        if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setStatus(type);
        }
        // A failed refresh has no footer to mark, and a failed load-more shows the error footer.
        if (!mRefresh) {
            setFooterStatus(LoadMoreFooterView.Status.ERROR);
        }
    }

    private void setFooterStatus(LoadMoreFooterView.Status status) {
        View footer = mRecyclerView.getLoadMoreFooterView();
        // A footer of any other class is left unchanged.
        if (footer instanceof LoadMoreFooterView) {
            ((LoadMoreFooterView) footer).setStatus(status);
        }
    }
}
