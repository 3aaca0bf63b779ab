/*
 * Renders the home banner carousel as one list row: the whole mData list is handed to a single
 * FlashView, and a tap on a carousel page is reported as that banner's id through an optional
 * callback set with setBackCallBanner.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.view.flashview.BannerBean;
import com.wellero.dqxt.ui.view.flashview.FlashView;

import java.util.ArrayList;

public class FlashAdapter extends CommonDelegateAdapter<BannerBean, FlashAdapter.BannerHolder> {
    /**
     * Null until setBackCallBanner is called; page taps are dropped while it is null.
     */
    BackCallBannerLisenter lisenter;

    public FlashAdapter(Context context, LayoutHelper layoutHelper,
                        int type, ArrayList<BannerBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.irv_flash, parent, false);
        return new BannerHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {

        holder.fvHome.setVisibility(View.VISIBLE);
        // Every banner goes into the one carousel, so position is not used to pick data.
        holder.fvHome.setDatas(mData);
        holder.fvHome.setOnPageClickListener(pos -> {
            // The page index is checked against the current list size before the lookup; with 3
            // banners, a pos of 3 is ignored.
            if (pos < mData.size()) {
                if (lisenter != null) lisenter.toBannerDetail(mData.get(pos).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, even when mData is empty, in which case the FlashView gets an empty
        // list.
        return 1;
    }

    public void setBackCallBanner(BackCallBannerLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface BackCallBannerLisenter {
        void toBannerDetail(int id);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fv_home)
        FlashView fvHome;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
