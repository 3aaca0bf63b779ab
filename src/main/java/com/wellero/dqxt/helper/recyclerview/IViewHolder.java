/*
 * Row holder that finds child views by id once, caches them in a SparseArray and offers a
 * chainable setText. It also records the position it was bound at, which BaseRecyclerAdapter fills
 * in.
 */
package com.wellero.dqxt.helper.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * BaseRecyclerAdapter 的行：按 id 缓存子视图，setData 绑定一条数据
 */
public class IViewHolder<T> extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * 绑定时在内容里的位置（不含 IRecyclerView 的刷新头）
     */
    int mIPosition = RecyclerView.NO_POSITION;

    public IViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 子类在此把数据填到行上
     */
    public void setData(T data) {
    }

    public int getIPosition() {
        return mIPosition;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // An id that is not found is cached as null, so later lookups call findViewById again and
        // the caller gets null.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public IViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        // Returns this so that calls can be chained.
        return this;
    }
}
