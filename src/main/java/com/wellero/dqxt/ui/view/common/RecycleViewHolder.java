/*
 * Row holder for CommonRecyclViewAdapter whose setters each look up a child by id, apply one
 * change and return the holder, so calls can be chained, e.g. holder.setText(...).setVisible(...).
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

/**
 * CommonRecyclViewAdapter 的行：子视图缓存同 IViewHolder，设置方法可连写
 */
public class RecycleViewHolder extends IViewHolder<Object> {

    public RecycleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public RecycleViewHolder setText(int viewId, CharSequence text) {
        // Overridden only to narrow the return type so setText can start or continue a chain of
        // this class's setters.
        super.setText(viewId, text);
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
        // The radius is truncated to an int before loading, so 4.7 becomes 4.
        ImageLoaderUtils.displayRound(context, (ImageView) getView(viewId), url, placeholder, (int) radius);
        return this;
    }

    public RecycleViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they give up their space in the layout instead of leaving a
        // gap.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
