/*
 * Binds a list of items to a RecyclerView and leaves the filling of each row to the subclass's
 * convert(). Each row uses either one fixed layout or a layout that an IMulItemViewType chooses
 * per view type. The constructor also adds a scroll listener to the RecyclerView, so stopping at
 * the bottom calls the load-more listener. Row clicks are reported by adapter position. The
 * adapter works on the very List passed in, so updateData and addAll also change the caller's
 * list.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：一种布局 layoutId，或由 IMulItemViewType 按行选布局；
 * 行点击回调 OnItemClickListener，滑到底回调 OnloadMoreListener
 */
public abstract class CommonRecyclViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    protected IMulItemViewType<T> mMulItemViewType;

    private OnItemClickListener mOnItemClickListener;
    private OnloadMoreListener mOnLoadMoreListener;

    public CommonRecyclViewAdapter(Context context, RecyclerView recyclerView, List<T> datas, int layoutId) {
        this(context, recyclerView, datas, null, layoutId, 0);
    }

    /**
     * mulItemViewType 为 null 时用 offerMultiItemViewType() 的
     */
    public CommonRecyclViewAdapter(Context context, RecyclerView recyclerView, List<T> datas,
                                   IMulItemViewType<T> mulItemViewType, int layoutId, int activityId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        // offerMultiItemViewType() runs inside this constructor, before a subclass's own field
        // initializers, so an override must not depend on the subclass's fields.
        mMulItemViewType = mulItemViewType != null ? mulItemViewType : offerMultiItemViewType();
        // 停在列表底部时加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(1) is false once nothing more lies below, so this fires each
                // time scrolling stops at the bottom, even when the whole list fits on screen. The
                // listener must ignore calls while a load is already running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mOnLoadMoreListener != null
                        && !view.canScrollVertically(1)) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * 多布局时子类重写
     */
    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    public abstract void convert(Context mContext, RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        // With no multi-type helper every row is type 0, and onCreateViewHolder then ignores the
        // type and inflates mLayoutId.
        return mMulItemViewType == null ? 0 : mMulItemViewType.getItemViewType(position, mDatas.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mMulItemViewType == null ? mLayoutId : mMulItemViewType.getLayoutId(viewType);
        return new RecycleViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The listener is replaced on every bind. Reading getAdapterPosition() at click time
            // reports the row's current position after inserts or removals, and NO_POSITION
            // (holder already removed) is skipped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        convert(mContext, holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnloadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * 换成 datas 的数据（仍是构造时传入的那个 List 对象）
     */
    public void updateData(List<T> datas) {
        // Copying first keeps this working when datas is mDatas itself: without the copy, clear()
        // would empty the source and addAll would add nothing.
        List<T> copy = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        // Appends to the same backing list and redraws every row, not only the new ones.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnloadMoreListener {
        void onLoadMore();
    }

    /**
     * 多布局：行的类型和类型对应的布局
     */
    public interface IMulItemViewType<T> {
        int getViewTypeCount();

        int getItemViewType(int position, T item);

        int getLayoutId(int viewType);
    }

    /**
     * 子类里不带包名写 RecycleViewHolder 时指的是它
     */
    public static class RecycleViewHolder extends com.wellero.dqxt.ui.view.common.RecycleViewHolder {
        public RecycleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
