/*
 * Base for each home page section adapter inside a vlayout DelegateAdapter. It holds the section's
 * data list, layout helper, type number and click listener. Subclasses inflate and bind rows. The
 * data mutators change the list in place and refresh the whole section. bindClick reports row taps
 * together with mtype, so one listener can tell sections apart.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页各栏目的基类：一个栏目一个 adapter，mtype 为 HeadAdapter.Types 的编号
 */
public abstract class CommonDelegateAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    protected Context context;
    protected LayoutInflater inflater;
    protected LayoutHelper helper;
    protected int mtype;
    protected List<T> mData;
    protected OnClickListener mClickListener;

    public CommonDelegateAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.helper = layoutHelper;
        this.mtype = type;
        // The caller's list is kept by reference, so changes made outside appear after the next
        // notify.
        this.mData = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getDatas() {
        return mData;
    }

    public void replaceAll(List<T> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * 换成这一条
     */
    public void replace(T item) {
        mData.clear();
        mData.add(item);
        notifyDataSetChanged();
    }

    public void setClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * 点击某一条：position 为本栏目内的位置，type 为栏目编号
     */
    public interface OnClickListener {
        void clickListener(View v, int position, int type);
    }

    /**
     * 整行点击交给 mClickListener
     */
    protected void bindClick(RecyclerView.ViewHolder holder, int position) {
        // The listener is read at tap time, so setting it after binding still takes effect, and
        // with no listener the tap is ignored. The position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.clickListener(v, position, mtype);
            }
        });
    }
}
