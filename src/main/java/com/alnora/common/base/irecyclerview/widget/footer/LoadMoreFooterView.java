/*
 * A footer with three inflated child views, of which setStatus shows at most one; it starts in
 * GONE with all three hidden. IRecyclerView reads canLoadMore before firing load-more and turns
 * LOADING back to GONE when content changes. Setting LOADING, ERROR or THE_END is left to the
 * caller.
 */
package com.alnora.common.base.irecyclerview.widget.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.wellero.dqxt.R;

/**
 * 加载更多尾：GONE 不显示，LOADING 正在加载，ERROR 加载失败，THE_END 没有更多
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    /**
     * Never null after construction, because the constructor ends by setting GONE.
     */
    private Status mStatus;

    private View mLoadingView;
    private View mErrorView;
    private View mTheEndView;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated directly into this view, so the three children below are found among its
        // descendants.
        LayoutInflater.from(context).inflate(R.layout.layout_irecyclerview_load_more_footer, this, true);
        mLoadingView = findViewById(R.id.ll_load_more_loading);
        mErrorView = findViewById(R.id.tv_load_more_error);
        mTheEndView = findViewById(R.id.tv_load_more_end);
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * 切换状态，只显示对应的子视图；GONE 时高度为 0
     */
    public void setStatus(Status status) {
        mStatus = status;
        mLoadingView.setVisibility(status == Status.LOADING ? VISIBLE : View.GONE);
        mErrorView.setVisibility(status == Status.ERROR ? VISIBLE : View.GONE);
        mTheEndView.setVisibility(status == Status.THE_END ? VISIBLE : View.GONE);
    }

    /**
     * 空闲或上次失败时才可以再加载
     */
    public boolean canLoadMore() {
        // LOADING blocks a second request, and THE_END blocks all further ones.
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }
}
