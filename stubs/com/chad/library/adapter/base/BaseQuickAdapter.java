// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's BaseQuickAdapter: one row layout bound by convert(),
// item clicks, and a load-more footer that asks for the next page when it scrolls into view.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    // load-more footer states
    private static final int LOAD_DEFAULT = 0, LOAD_LOADING = 1, LOAD_FAIL = 2, LOAD_END = 3;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mLoadStatus = LOAD_DEFAULT;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    /** Binds item to the row held by helper. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the rows with data and makes load-more ready to ask for the next page again. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    /** The page asked for has arrived; the next time the footer shows, the following page is asked for. */
    public void loadMoreComplete() {
        setLoadStatus(LOAD_DEFAULT);
    }

    /** No more pages: the footer says so and asks for nothing more. */
    public void loadMoreEnd() {
        setLoadStatus(LOAD_END);
    }

    /** The page failed to load: the footer offers a retry on tap. */
    public void loadMoreFail() {
        setLoadStatus(LOAD_FAIL);
    }

    private void setLoadStatus(int status) {
        mLoadStatus = status;
        if (hasFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasFooter() {
        return mLoadMoreListener != null && mData.size() > 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOADING_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == LOADING_VIEW) {
            TextView footer = new TextView(mContext);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(footer);
        }
        final K holder = createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    /** Makes the holder of a row. */
    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        // Unlike the library, which builds an instance of the adapter's declared K by reflection,
        // this stub always creates a plain BaseViewHolder and casts it to K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            bindFooter((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
    }

    private void bindFooter(TextView footer) {
        footer.setOnClickListener(null);
        switch (mLoadStatus) {
            case LOAD_FAIL:
                footer.setText("加载失败，请点我重试");
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestMore();
                    }
                });
                break;
            case LOAD_END:
                footer.setText("没有更多数据");
                break;
            case LOAD_DEFAULT:
                footer.setText("正在加载中...");
                // The footer came into view: ask for the next page once layout is over.
                mLoadStatus = LOAD_LOADING;
                Runnable ask = new Runnable() {
                    @Override
                    public void run() {
                        if (mLoadMoreListener != null) {
                            mLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                };
                if (mRecyclerView != null) {
                    mRecyclerView.post(ask);
                } else {
                    footer.post(ask);
                }
                break;
            default:
                footer.setText("正在加载中...");
                break;
        }
    }

    private void requestMore() {
        mLoadStatus = LOAD_DEFAULT;
        notifyItemChanged(mData.size());
    }
}
