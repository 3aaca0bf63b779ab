package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;

/**
 * CommonRecyclViewAdapter 的行：按 id 缓存子视图，设置方法可连写
 */
public class RecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public RecycleViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public RecycleViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public RecycleViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public RecycleViewHolder setImageLoder(int viewId, String url, Context context, int placeholder) {
        ImageLoaderUtils.display(context, (ImageView) getView(viewId), url, placeholder);
        return this;
    }

    /**
     * @param radius 圆角半径（dp）
     */
    public RecycleViewHolder setRoundImageLoder(int viewId, String url, Context context, int placeholder, float radius) {
        ImageLoaderUtils.displayRound(context, (ImageView) getView(viewId), url, placeholder, (int) radius);
        return this;
    }

    public RecycleViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
