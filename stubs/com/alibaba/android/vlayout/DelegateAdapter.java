// Stand-in for vlayout's DelegateAdapter: joins several sub-adapters into one RecyclerView adapter,
// mapping positions and view types to the sub-adapter that owns them.
package com.alibaba.android.vlayout;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One section of the list. Subclasses give the views; the layout helper describes the section.
     */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final boolean mHasConsistItemType;
    private final List<Adapter> mAdapters = new ArrayList<>();
    // global view type n belongs to mTypeOwners.get(n) with its own type mTypeLocal.get(n)
    private final List<Adapter> mTypeOwners = new ArrayList<>();
    private final List<Integer> mTypeLocal = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * @param hasConsistItemType true when equal view types of different sub-adapters may share views
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        // This stub ignores the layout manager and never calls onCreateLayoutHelper, so the
        // sections are simply stacked by the LinearLayoutManager. In vlayout, the adapter collects
        // each section's layout helper and passes the list to the VirtualLayoutManager, which lays
        // each section out by its own helper.
        mHasConsistItemType = hasConsistItemType;
    }

    public void addAdapters(List<Adapter> adapters) {
        for (Adapter adapter : adapters) {
            if (!mAdapters.contains(adapter)) {
                mAdapters.add(adapter);
                adapter.registerAdapterDataObserver(mObserver);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] found = find(position);
        Adapter adapter = mAdapters.get(found[0]);
        int local = adapter.getItemViewType(found[1]);
        if (mHasConsistItemType) {
            remember(adapter, local);
            return local;
        }
        for (int i = 0; i < mTypeOwners.size(); i++) {
            if (mTypeOwners.get(i) == adapter && mTypeLocal.get(i) == local) {
                return i;
            }
        }
        mTypeOwners.add(adapter);
        mTypeLocal.add(local);
        return mTypeOwners.size() - 1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int index = mHasConsistItemType ? mTypeLocal.lastIndexOf(viewType) : viewType;
        return mTypeOwners.get(index).onCreateViewHolder(parent, mTypeLocal.get(index));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] found = find(position);
        mAdapters.get(found[0]).onBindViewHolder(holder, found[1]);
    }

    private void remember(Adapter adapter, int local) {
        int index = mTypeLocal.lastIndexOf(local);
        if (index >= 0) {
            mTypeOwners.set(index, adapter);
        } else {
            mTypeOwners.add(adapter);
            mTypeLocal.add(local);
        }
    }

    /** Returns {sub-adapter index, position inside it}. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }
}
