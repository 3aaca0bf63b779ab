/*
 * A RecyclerView that wraps the caller's adapter in WrapperAdapter, adding a pull-to-refresh
 * header row before the content and, after it, a footer-view container plus a load-more footer
 * row. Touch handling grows the header row as the finger drags down at the top of the list, and
 * starts a refresh on release past the header's measured height; setRefreshing(false) collapses
 * the row again. A scroll listener fires OnLoadMoreListener once when the load-more row comes on
 * screen. mDataObserver forwards content changes shifted by one row and re-arms loading whenever
 * content changes. A header that implements RefreshTrigger is told each pull and refresh step.
 */
package com.alnora.common.base.irecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alnora.common.base.irecyclerview.widget.footer.LoadMoreFooterView;
import com.alnora.common.base.irecyclerview.widget.header.CustomRefreshHeaderView;

import java.util.List;

/**
 * 带下拉刷新头和加载更多尾的 RecyclerView
 * <p>
 * setIAdapter 传入的适配器被包在内部适配器里，行的顺序为：
 * 刷新头(1 行) + 内容 + 尾部视图容器(addFooterView) + 加载更多尾。
 * 内容适配器 onBindViewHolder 收到的是它自己的位置；
 * holder.getAdapterPosition()/getLayoutPosition() 是外层位置，比内容位置大 1。
 */
public class IRecyclerView extends RecyclerView {

    /**
     * Fixed-row view types sit at the bottom of the int range. A content adapter must not return
     * any of these three from getItemViewType, or its rows would be given a fixed container
     * instead of its own holder.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;

    /**
     * 内容之前的行数（刷新头）
     */
    private static final int HEADER_COUNT = 1;
    /**
     * 内容之后的行数（尾部视图容器 + 加载更多尾）
     */
    private static final int FOOTER_COUNT = 2;

    /**
     * 下拉阻尼：头部高度只跟手指移动距离的一半
     */
    private static final float PULL_RESISTANCE = 0.5f;

    /**
     * Each fixed row has exactly one container view, created in the constructor and reused as the
     * itemView of that row's holder.
     */
    private final FrameLayout mRefreshHeaderContainer;
    private final LinearLayout mFooterContainer;
    private final FrameLayout mLoadMoreFooterContainer;

    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    /**
     * True from startRefresh until setRefreshing(false); while set, it blocks pulling and
     * load-more.
     */
    private boolean mRefreshing;
    /**
     * 已发出加载更多、还没等到数据变化
     */
    private boolean mLoadingMore;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * The caller's adapter. It may be null, in which case the list shows only the three fixed
     * rows.
     */
    private RecyclerView.Adapter mIAdapter;
    private final WrapperAdapter mWrapperAdapter = new WrapperAdapter();

    /**
     * Y of the last touch, used to compute drag deltas; NaN means there is no reference yet, so
     * the next MOVE only records its Y.
     */
    private float mLastTouchY = Float.NaN;
    /**
     * Damped pull distance in pixels, kept as a float so small deltas accumulate. For example, two
     * 3px moves add 1.5 each and give 3, rather than the 2 that truncating each step would give.
     */
    private float mPullHeight;
    /**
     * Cached full header height; 0 means not measured yet, and it is reset whenever the header
     * view is replaced.
     */
    private int mHeaderHeight;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Height 0 keeps the header row collapsed until setRefreshHeaderHeight opens it.
        mRefreshHeaderContainer = new FrameLayout(context);
        mRefreshHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        mFooterContainer = new LinearLayout(context);
        mFooterContainer.setOrientation(LinearLayout.VERTICAL);
        mFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mLoadMoreFooterContainer = new FrameLayout(context);
        mLoadMoreFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 留 1px，列表刚好占满一屏时滑到底也能把它布局出来
        mLoadMoreFooterContainer.setMinimumHeight(1);

        // The defaults are installed only after the containers exist, because both setters add
        // into them.
        setRefreshHeaderView(new CustomRefreshHeaderView(context));
        setLoadMoreFooterView(new LoadMoreFooterView(context));

        // 头尾容器各只有一个，关掉 change 动画以免同一视图被两个 ViewHolder 使用
        ItemAnimator animator = getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The listener is a field initializer, so it is already assigned when the constructor body
        // reaches this line.
        addOnScrollListener(mLoadMoreScrollListener);
    }

    // ---------------------------------------------------------------- 适配器

    /**
     * 设置内容适配器（外面包一层头尾）
     */
    public void setIAdapter(RecyclerView.Adapter adapter) {
        // 先卸下外层，旧的内容适配器收到 onDetachedFromRecyclerView
        setAdapter(null);
        // Stops forwarding from the old adapter before switching; otherwise its later changes
        // would be replayed onto the new rows.
        if (mIAdapter != null) {
            mIAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mIAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        // Setting the wrapper again makes RecyclerView rebuild every row and call
        // onAttachedToRecyclerView, which the wrapper forwards to the new content adapter.
        setAdapter(mWrapperAdapter);
    }

    /**
     * 内容适配器
     */
    public RecyclerView.Adapter getIAdapter() {
        return mIAdapter;
    }

    /**
     * 在内容之后、加载更多尾之前加一个视图
     */
    public void addFooterView(View footerView) {
        // A view that has a parent cannot be added to another ViewGroup, so it is removed first.
        // Passing the same view twice therefore moves it to the end instead of adding a duplicate.
        detach(footerView);
        mFooterContainer.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // ---------------------------------------------------------------- 下拉刷新

    public void setRefreshEnabled(boolean enabled) {
        // Only gates pulling, through canPull; setRefreshing(true) still works while refresh is
        // disabled.
        mRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * 换刷新头，实现了 RefreshTrigger 的头会收到拖动和刷新的回调
     */
    public void setRefreshHeaderView(View refreshHeaderView) {
        if (mRefreshHeaderView != null) {
            mRefreshHeaderContainer.removeView(mRefreshHeaderView);
        }
        mRefreshHeaderView = refreshHeaderView;
        // Forces getRefreshHeaderHeight to measure the new header.
        mHeaderHeight = 0;
        if (refreshHeaderView != null) {
            detach(refreshHeaderView);
            mRefreshHeaderContainer.addView(refreshHeaderView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // If headers are swapped mid-refresh, the new header is put into its refreshing state and
        // the row is resized to that header's full height.
        if (mRefreshing) {
            RefreshTrigger trigger = getRefreshTrigger();
            if (trigger != null) {
                trigger.onRefresh();
            }
            setRefreshHeaderHeight(getRefreshHeaderHeight());
        }
    }

    /**
     * true：显示刷新头，随后回调 OnRefreshListener（已在刷新时不重复回调）；false：结束刷新，收起刷新头
     */
    public void setRefreshing(boolean refreshing) {
        // Asking to refresh while already refreshing does nothing, so OnRefreshListener is not
        // called twice for one refresh.
        if (refreshing) {
            if (!mRefreshing) {
                startRefresh(true);
            }
            return;
        }
        // Ending a refresh also cancels any pull in progress.
        mPullHeight = 0;
        if (mRefreshing) {
            mRefreshing = false;
            // The trigger gets onComplete before the row collapses and onReset after it, so it can
            // show a finished state and then return to its idle text.
            RefreshTrigger trigger = getRefreshTrigger();
            if (trigger != null) {
                trigger.onComplete();
            }
            setRefreshHeaderHeight(0);
            if (trigger != null) {
                trigger.onReset();
            }
        }
        // Runs even when no refresh was active, clearing the load-more flag and any LOADING
        // footer.
        onLoadFinished();
        // 数据不满一屏时刷新结束后接着加载下一页
        post(this::checkLoadMore);
    }

    private void startRefresh(boolean automatic) {
        // automatic is true when setRefreshing(true) starts the refresh, and false when releasing
        // a pull starts it.
        mRefreshing = true;
        mPullHeight = 0;
        int height = getRefreshHeaderHeight();
        RefreshTrigger trigger = getRefreshTrigger();
        if (trigger != null) {
            // A pull already sent onStart when it began, so only refreshes started from code send
            // it here.
            if (automatic) {
                trigger.onStart(true, height, height);
            }
            trigger.onRefresh();
        }
        // Opens the row to exactly the header's full height; for example, a 150px pull snaps back
        // to a 120px header.
        setRefreshHeaderHeight(height);
        if (automatic) {
            // Scrolls to the first row so the opened header is visible even if the list was
            // scrolled down.
            scrollToPosition(0);
        }
        if (mOnRefreshListener != null) {
            if (automatic) {
                // 代码里开始的刷新：等刷新头显示出来（控件已显示）再回调
                post(() -> mOnRefreshListener.onRefresh());
            } else {
                // After a pull the header is already on screen, so the listener is called at once.
                mOnRefreshListener.onRefresh();
            }
        }
    }

    private RefreshTrigger getRefreshTrigger() {
        return mRefreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) mRefreshHeaderView : null;
    }

    /**
     * 刷新头完全展开时的高度
     */
    private int getRefreshHeaderHeight() {
        // With no header the height is 0, which onPullReleased treats as never reaching the
        // threshold.
        if (mRefreshHeaderView == null) {
            return 0;
        }
        if (mHeaderHeight <= 0) {
            // Measures at the list's width minus horizontal padding once the list is laid out, and
            // with no width limit before that. Height is left unconstrained so the header reports
            // its natural height.
            int widthSpec = getWidth() > 0
                    ? MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mRefreshHeaderView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A measured height of 0 is not cached, so measuring is tried again on the next call.
            mHeaderHeight = mRefreshHeaderView.getMeasuredHeight();
        }
        return mHeaderHeight;
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeaderContainer.getLayoutParams();
        // Changing layout params requests a new layout, so the change is skipped when the height
        // is the same; this matters on every MOVE event.
        if (lp.height != height) {
            lp.height = height;
            mRefreshHeaderContainer.setLayoutParams(lp);
        }
    }

    private boolean canPull() {
        // Pulling needs refresh enabled, no refresh running, a listener and a header.
        return mRefreshEnabled && !mRefreshing && mOnRefreshListener != null && mRefreshHeaderView != null;
    }

    /**
     * 刷新头那一行在列表顶端（列表没有往下滚）
     */
    private boolean isRefreshHeaderOnTop() {
        // The header container is a child of the list only while its row is laid out. A top at or
        // below the top padding means the list is scrolled fully to the top.
        return mRefreshHeaderContainer.getParent() == this && mRefreshHeaderContainer.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Records the down Y even when a child takes the touch. When the list later intercepts a
        // MOVE, onTouchEvent then has a reference point.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When pulling is not possible, every event goes straight to normal scrolling.
        if (!canPull()) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = e.getY();
                if (Float.isNaN(mLastTouchY)) {
                    mLastTouchY = y;
                    break;
                }
                // Positive dy is a downward drag. Pulling continues while the header is at the top
                // and the finger moves down, or while the header is already open, so dragging up
                // shrinks the header before the list scrolls.
                float dy = y - mLastTouchY;
                mLastTouchY = y;
                if (isRefreshHeaderOnTop() && (dy > 0 || mPullHeight > 0)) {
                    boolean start = mPullHeight <= 0;
                    // Half of the drag becomes header height, which never drops below 0; for
                    // example, a pull of 10 with dy -40 gives max(0, 10 - 20) = 0.
                    mPullHeight = Math.max(0, mPullHeight + dy * PULL_RESISTANCE);
                    int headerHeight = getRefreshHeaderHeight();
                    RefreshTrigger trigger = getRefreshTrigger();
                    // onStart fires once, on the first move that opens the header from 0.
                    if (start && mPullHeight > 0 && trigger != null) {
                        trigger.onStart(false, headerHeight, headerHeight);
                    }
                    setRefreshHeaderHeight((int) mPullHeight);
                    if (trigger != null) {
                        trigger.onMove(false, false, (int) mPullHeight);
                    }
                    // While the header is open the event is consumed, so the list does not also
                    // scroll.
                    if (mPullHeight > 0) {
                        return true;
                    }
                    // 推回到顶，交还给列表滚动：重新按下以免列表用旧的位置算滚动距离
                    MotionEvent down = MotionEvent.obtain(e);
                    down.setAction(MotionEvent.ACTION_DOWN);
                    super.onTouchEvent(down);
                    down.recycle();
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // A pointer change can change which finger getY reports, so the reference is
                // dropped and the next MOVE re-anchors.
                mLastTouchY = Float.NaN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mLastTouchY = Float.NaN;
                // RecyclerView gets the release first so its own gesture state ends. After that,
                // an open pull is settled and the event is reported as handled.
                boolean handled = super.onTouchEvent(e);
                if (mPullHeight > 0) {
                    onPullReleased();
                    return true;
                }
                return handled;
            }
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 松手：拉过刷新头高度就开始刷新，否则收回
     */
    private void onPullReleased() {
        // With a 120px header, a damped pull of 120 or more (240px of finger travel) starts a
        // refresh; anything less collapses the row.
        int headerHeight = getRefreshHeaderHeight();
        RefreshTrigger trigger = getRefreshTrigger();
        if (headerHeight > 0 && mPullHeight >= headerHeight) {
            if (trigger != null) {
                trigger.onRelease();
            }
            startRefresh(false);
        } else {
            mPullHeight = 0;
            setRefreshHeaderHeight(0);
            if (trigger != null) {
                trigger.onReset();
            }
        }
    }

    // ---------------------------------------------------------------- 加载更多

    /**
     * 关闭时隐藏加载更多尾，也不再回调 OnLoadMoreListener
     */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mLoadMoreFooterView != null) {
            // Only the footer view is hidden. Its container keeps the 1px minimum, so
            // isLoadMoreFooterShown can still detect the row.
            mLoadMoreFooterView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreFooterView(View loadMoreFooterView) {
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterContainer.removeView(mLoadMoreFooterView);
        }
        mLoadMoreFooterView = loadMoreFooterView;
        if (loadMoreFooterView != null) {
            detach(loadMoreFooterView);
            mLoadMoreFooterContainer.addView(loadMoreFooterView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A new footer follows the current enabled flag.
            loadMoreFooterView.setVisibility(mLoadMoreEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    private final OnScrollListener mLoadMoreScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Load-more is checked on each scroll step and again when scrolling stops.
            if (newState == SCROLL_STATE_IDLE) {
                checkLoadMore();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkLoadMore();
        }
    };

    private final Runnable mLoadMoreRunnable = () -> {
        // The conditions are checked again when the posted runnable runs, because a refresh or a
        // disable may have happened in between. If loading is not started, the flag is cleared so
        // a later check can fire.
        if (mLoadMoreEnabled && mOnLoadMoreListener != null && !mRefreshing) {
            mOnLoadMoreListener.onLoadMore();
        } else {
            mLoadingMore = false;
        }
    };

    /**
     * 最后一行（加载更多尾）出现在屏幕上时回调一次 onLoadMore，
     * 等数据变化、刷新结束或它离开屏幕后才会再回调
     */
    private void checkLoadMore() {
        // Once the load-more row leaves the screen the flag is cleared, so scrolling it back into
        // view triggers another load.
        if (!isLoadMoreFooterShown()) {
            mLoadingMore = false;
            return;
        }
        // An empty content list never triggers load-more.
        if (mLoadingMore || !mLoadMoreEnabled || mOnLoadMoreListener == null || mRefreshing
                || getContentCount() == 0) {
            return;
        }
        // The default footer blocks while it is LOADING or THE_END; other footer views are not
        // consulted.
        if (mLoadMoreFooterView instanceof LoadMoreFooterView
                && !((LoadMoreFooterView) mLoadMoreFooterView).canLoadMore()) {
            return;
        }
        // Set before posting, so further scroll callbacks in the same frame do not post again.
        mLoadingMore = true;
        // 滚动回调可能在布局过程中，回调放到下一帧
        post(mLoadMoreRunnable);
    }

    private boolean isLoadMoreFooterShown() {
        // The row counts as shown when its top lies within the bottom edge minus bottom padding;
        // the 1px minimum height keeps the row laid out even when the footer is hidden.
        return mLoadMoreFooterContainer.getParent() == this
                && mLoadMoreFooterContainer.getTop() <= getHeight() - getPaddingBottom();
    }

    /**
     * 数据到了：加载中的尾复位
     */
    private void onLoadFinished() {
        // Only LOADING is cleared; ERROR and THE_END stay until the caller changes them.
        mLoadingMore = false;
        if (mLoadMoreFooterView instanceof LoadMoreFooterView) {
            LoadMoreFooterView footer = (LoadMoreFooterView) mLoadMoreFooterView;
            if (footer.getStatus() == LoadMoreFooterView.Status.LOADING) {
                footer.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    // ---------------------------------------------------------------- 内部适配器

    private int getContentCount() {
        return mIAdapter == null ? 0 : mIAdapter.getItemCount();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 内容适配器的变化转给外层（位置加上刷新头那一行）
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        // Any content change counts as data having arrived and re-arms load-more through
        // onLoadFinished.
        @Override
        public void onChanged() {
            mWrapperAdapter.notifyDataSetChanged();
            onLoadFinished();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Content positions are shifted by the header row. For example, inserting 5 at content
            // position 10 tells the wrapper that 5 rows were inserted at 11.
            mWrapperAdapter.notifyItemRangeChanged(positionStart + HEADER_COUNT, itemCount);
            onLoadFinished();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapperAdapter.notifyItemRangeChanged(positionStart + HEADER_COUNT, itemCount, payload);
            onLoadFinished();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapperAdapter.notifyItemRangeInserted(positionStart + HEADER_COUNT, itemCount);
            onLoadFinished();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapperAdapter.notifyItemRangeRemoved(positionStart + HEADER_COUNT, itemCount);
            onLoadFinished();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView's move notification covers a single item, so moves of several items
            // fall back to a full refresh.
            if (itemCount == 1) {
                mWrapperAdapter.notifyItemMoved(fromPosition + HEADER_COUNT, toPosition + HEADER_COUNT);
            } else {
                mWrapperAdapter.notifyDataSetChanged();
            }
            onLoadFinished();
        }
    };

    /**
     * 头尾行的 ViewHolder
     */
    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Unchecked because the content adapter is held as a raw Adapter and is handed plain
     * ViewHolder instances.
     */
    @SuppressWarnings("unchecked")
    private class WrapperAdapter extends Adapter<ViewHolder> {

        /**
         * With 10 content items, positions 1 to 10 are content, 0 is the header, and 11 and 12 are
         * the footers.
         */
        private boolean isContent(int position) {
            return position >= HEADER_COUNT && position < HEADER_COUNT + getContentCount();
        }

        @Override
        public int getItemCount() {
            // Always three more than the content; for example, 10 content items give 13 rows.
            return HEADER_COUNT + getContentCount() + FOOTER_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < HEADER_COUNT) {
                return TYPE_REFRESH_HEADER;
            }
            int contentPosition = position - HEADER_COUNT;
            int contentCount = getContentCount();
            if (contentPosition < contentCount) {
                return mIAdapter.getItemViewType(contentPosition);
            }
            // With 10 items, position 11 gives content position 10, equal to the count, so it is
            // the footer container; position 12 is the load-more footer.
            return contentPosition == contentCount ? TYPE_FOOTER : TYPE_LOAD_MORE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    // Returns the one shared container, so only one holder of each fixed type can
                    // hold it; this is why change animations are turned off in the constructor.
                    return new FixedViewHolder(mRefreshHeaderContainer);
                case TYPE_FOOTER:
                    return new FixedViewHolder(mFooterContainer);
                case TYPE_LOAD_MORE_FOOTER:
                    return new FixedViewHolder(mLoadMoreFooterContainer);
                default:
                    // Content holders are created by the content adapter, with the list as parent.
                    return mIAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed rows have nothing to bind; content rows get their own position without the
            // header offset.
            if (isContent(position)) {
                mIAdapter.onBindViewHolder(holder, position - HEADER_COUNT);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isContent(position)) {
                mIAdapter.onBindViewHolder(holder, position - HEADER_COUNT, payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Lifecycle callbacks for fixed rows are not passed to the content adapter, which
            // never created those holders.
            if (!(holder instanceof FixedViewHolder) && mIAdapter != null) {
                mIAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder) && mIAdapter != null) {
                return mIAdapter.onFailedToRecycleView(holder);
            }
            return false;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder) && mIAdapter != null) {
                mIAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedViewHolder) && mIAdapter != null) {
                mIAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mIAdapter != null) {
                mIAdapter.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mIAdapter != null) {
                mIAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }
}
