/*
 * Base adapter that binds list items into IViewHolder rows and reports clicks with positions
 * counted in the data list. getItemCount, getItemViewType and onCreateViewHolder together switch
 * to a single placeholder row when the list is empty and status is set; otherwise subclasses build
 * the rows. It remembers the RecyclerView it is attached to so that click positions can be
 * recovered. Its mutators change the constructor's list in place and then redraw everything.
 */
package com.wellero.dqxt.helper.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.type.PlaceHolderType;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类
 * <p>
 * 数据为空且 status 不为 null 时只显示一行占位（文字和图由 status 决定）；
 * 子类 onCreateViewHolder 先调 super，返回 null 时再生成自己的行，行 setOnClickListener(this) 后
 * 点击回调 OnItemClickListener，position 为数据里的位置。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<IViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The value is negative so it cannot clash with the 0 that every data row uses.
     */
    private static final int TYPE_PLACEHOLDER = -1;

    protected Context context;
    protected LayoutInflater mLayoutInflater;
    /**
     * Held by reference, and every mutator below changes this same list, so a caller that kept the
     * list sees the changes.
     */
    protected List<T> mDatas;
    /**
     * 为空时占位的种类，null 时为空就不显示
     */
    protected PlaceHolderType status;

    /**
     * Set only while the adapter is attached; while it is null, positionOf returns NO_POSITION.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    private boolean isPlaceHolder() {
        // Both conditions are needed: an empty list with a null status shows zero rows.
        return mDatas.isEmpty() && status != null;
    }

    @Override
    public int getItemCount() {
        // An empty list with a status gives 1 row, and three items give 3 rows whatever the status
        // is.
        return isPlaceHolder() ? 1 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every data row shares type 0, so the placeholder is told apart by its type alone.
        return isPlaceHolder() ? TYPE_PLACEHOLDER : 0;
    }

    /**
     * 占位行返回占位的 holder，其他行返回 null 由子类生成
     */
    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PLACEHOLDER) {
            return new PlaceHolderViewHolder(mLayoutInflater.inflate(R.layout.item_placeholder, parent, false));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        // Stored before setData so that a subclass can read getIPosition while it binds.
        holder.mIPosition = position;
        if (holder instanceof PlaceHolderViewHolder) {
            // The placeholder binds the status rather than an item, because the list has nothing
            // at this position.
            holder.setData(status);
        } else {
            holder.setData(mDatas.get(position));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    /**
     * 行视图在数据里的位置；IRecyclerView 内容前有一行刷新头，要减去
     */
    private int positionOf(View view) {
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findContainingViewHolder(view);
        // A view outside any holder, or one whose holder is being removed, gives NO_POSITION (-1),
        // which is passed to the listeners as it is.
        if (holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        // For example, a holder at adapter position 3 inside an IRecyclerView maps to data index
        // 2, because the refresh header takes the first position.
        return mRecyclerView instanceof IRecyclerView ? holder.getAdapterPosition() - 1 : holder.getAdapterPosition();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Nothing happens when no listener is set, and the position passed on may be
            // NO_POSITION.
            mOnItemClickListener.onItemClick(v, positionOf(v));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnItemLongClickListener == null) {
            // Returning false leaves the long press unconsumed, so the view handles it as usual.
            return false;
        }
        mOnItemLongClickListener.onItemLongClick(v, positionOf(v));
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * 换占位种类；只有列表为空时看得见，才刷新
     */
    public void setStatus(PlaceHolderType status) {
        this.status = status;
        // A non-empty list hides the placeholder, so no redraw is needed then.
        if (mDatas.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // If a status is set, the emptied list then shows the placeholder row.
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 换成 list 的数据（仍是构造时传入的那个 List 对象）
     */
    public void replaceAll(List<T> list) {
        // The list is copied first because it may be mDatas itself; clearing mDatas would
        // otherwise empty the source before addAll.
        List<T> copy = new ArrayList<>(list);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // Items are appended after the current ones, and the full redraw also drops the
        // placeholder once anything is added.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * 占位行：显示 status 的文字和图
     */
    static class PlaceHolderViewHolder extends IViewHolder<PlaceHolderType> {

        PlaceHolderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(PlaceHolderType data) {
            ((ImageView) getView(R.id.iv_placeholder)).setImageResource(data.getImage());
            setText(R.id.tv_placeholder, itemView.getContext().getText(data.getText()));
        }
    }
}
