/*
 * A refresh header that turns RefreshTrigger callbacks into a status text and a progress bar.
 * During a pull, onStart records the full header height, and onMove switches between the pull and
 * release texts at that height. This is the same threshold IRecyclerView uses to start a refresh
 * on release. onRefresh shows the progress bar, onComplete hides it and shows the finished text,
 * and onReset returns to the pull text.
 */
package com.alnora.common.base.irecyclerview.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnora.common.base.irecyclerview.RefreshTrigger;
import com.wellero.dqxt.R;

/**
 * 下拉刷新头：按拖动距离提示“下拉刷新 / 释放立即刷新”，刷新中显示进度
 */
public class CustomRefreshHeaderView extends FrameLayout implements RefreshTrigger {

    private final TextView mTvStatus;
    private final ProgressBar mProgressBar;

    /**
     * Threshold for the release text, set in onStart; it stays 0 until then.
     */
    private int mHeaderHeight;

    public CustomRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CustomRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_irecyclerview_refresh_header, this, true);
        mTvStatus = (TextView) findViewById(R.id.tv_refresh_header);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_refresh_header);
    }

    @Override
    public void onReset() {
        mProgressBar.setVisibility(View.GONE);
        mTvStatus.setText(R.string.common_refresh_pull);
    }

    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        mHeaderHeight = headerHeight;
        mProgressBar.setVisibility(View.GONE);
        mTvStatus.setText(R.string.common_refresh_pull);
    }

    @Override
    public void onMove(boolean isComplete, boolean automatic, int moved) {
        // Only user drags update the text.
        if (isComplete || automatic) {
            return;
        }
        // 拖过头部高度即可释放刷新
        mTvStatus.setText(moved >= mHeaderHeight ? R.string.common_refresh_release : R.string.common_refresh_pull);
    }

    @Override
    public void onRefresh() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvStatus.setText(R.string.common_refreshing);
    }

    /**
     * Leaves the progress bar as it is; IRecyclerView follows onRelease with onRefresh, which
     * shows it.
     */
    @Override
    public void onRelease() {
        mTvStatus.setText(R.string.common_refreshing);
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
        mTvStatus.setText(R.string.common_refresh_complete);
    }
}
