/*
 * Wraps a ListView and shows a pull-to-refresh header and a load-more footer by changing their
 * heights. onTouch stretches the header while the list is at its top. It calls onRefresh when the
 * header is released past one row height. onScrollStateChanged calls onLoadMore when scrolling
 * stops with the footer visible. The mRefreshing and mLoading flags block new requests until
 * loadOver() clears them, so callers must call it after every refresh or load.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellero.dqxt.R;

/**
 * 下拉刷新、滑到底加载更多的 ListView
 * <p>
 * 列表第 0 行是刷新头，所以条目点击的 position 从 1 开始，position - 1 是数据里的位置。
 * 刷新或加载完后调 loadOver()。
 */
public class DqxtListview extends FrameLayout implements AbsListView.OnScrollListener, View.OnTouchListener {

    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ListView mListView;
    /**
     * 刷新头，高度跟着下拉变
     */
    private final TextView mHeader;
    /**
     * 加载更多尾，加载中才有高度
     */
    private final TextView mFooter;
    private final int mRowHeight;

    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public DqxtListview(Context context) {
        this(context, null);
    }

    public DqxtListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One row height in pixels, 48dp times the density; at density 2.0 this is 96px. It is the
        // footer height and also the pull needed to refresh.
        mRowHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mHeader = newRow(context);
        mFooter = newRow(context);
        mFooter.setText(R.string.common_load_more_loading);
        mListView = new ListView(context);
        // Header and footer are added as not selectable so they cannot be clicked, but they still
        // count as list positions.
        mListView.addHeaderView(mHeader, null, false);
        mListView.addFooterView(mFooter, null, false);
        mListView.setOnScrollListener(this);
        mListView.setOnTouchListener(this);
        mListView.setBackgroundResource(R.color.dqxt_listview_bg);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static TextView newRow(Context context) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(context.getResources().getColor(R.color.common_text_hint));
        // ListView children need AbsListView.LayoutParams; height 0 keeps both rows hidden until a
        // pull or a load gives them height.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    private static void setRowHeight(View row, int height) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        lp.height = height;
        row.setLayoutParams(lp);
    }

    public void setAdapter(BaseAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * 数据变了，刷新列表
     */
    public void updataAdapter(BaseAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    public void setOnRefreshLoadMore(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setListViewOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setListViewOnLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mListView.setOnItemLongClickListener(listener);
    }

    /**
     * 不要列表背景
     */
    public void setNoListViewBg() {
        mListView.setBackgroundResource(0);
    }

    /**
     * 刷新或加载更多结束：收起刷新头和加载尾
     */
    public void loadOver() {
        mRefreshing = false;
        mLoading = false;
        setRowHeight(mHeader, 0);
        setRowHeight(mFooter, 0);
    }

    private void startRefresh() {
        mRefreshing = true;
        setRowHeight(mHeader, mRowHeight);
        mHeader.setText(R.string.common_refreshing);
        // mListener is non-null here because onTouch, the only caller, returns early when it is
        // null.
        mListener.onRefresh();
    }

    /**
     * 列表在最顶上时往下拉出刷新头，拉过一行高松手就刷新
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mListener == null || mRefreshing) {
            return false;
        }
        // At the top means the header (position 0) is the first visible row and its top has not
        // moved above the list edge.
        boolean onTop = mListView.getFirstVisiblePosition() == 0
                && (mListView.getChildCount() == 0 || mListView.getChildAt(0).getTop() >= 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The drag is halved: a 200px drag down gives a 100px header, which at a 96px row
                // height already shows the release text.
                int pull = (int) ((event.getY() - mDownY) / 2);
                if (!onTop || pull <= 0) {
                    // When not at the top, or when dragging upward, the start point follows the
                    // finger so the pull is measured from where the list reached its top.
                    mDownY = event.getY();
                    setRowHeight(mHeader, 0);
                    break;
                }
                if (mHeader.getLayoutParams().height == 0) {
                    // The first move that opens the header cancels the list's own press, so the
                    // pull is not also taken as a click or long press.
                    cancelListTouch(event);
                }
                setRowHeight(mHeader, pull);
                mHeader.setText(pull >= mRowHeight ? R.string.common_refresh_release : R.string.common_refresh_pull);
                // Consuming the move keeps the ListView from scrolling while the header is pulled.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int height = mHeader.getLayoutParams().height;
                if (height >= mRowHeight) {
                    startRefresh();
                } else {
                    setRowHeight(mHeader, 0);
                }
                // The up or cancel is consumed only if a header was pulled out, so a plain tap
                // still reaches the list as a click.
                return height > 0;
            default:
                break;
        }
        return false;
    }

    /**
     * 开始下拉后列表不再收到这次触摸，先让它取消按下（免得当成点击或长按）
     */
    private void cancelListTouch(MotionEvent event) {
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        mListView.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * 停在最后一行（加载尾）时加载更多
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The count test needs at least one data row besides header and footer. A last visible
        // position of count - 1 means the footer is on screen.
        if (scrollState == SCROLL_STATE_IDLE && mListener != null && !mLoading && !mRefreshing
                && view.getCount() > mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            mLoading = true;
            setRowHeight(mFooter, mRowHeight);
            mListener.onLoadMore();
        }
    }

    /**
     * Left empty; the interface requires it and only scroll-state changes are used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
