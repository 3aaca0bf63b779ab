/*
 * Lists live replays on the home page, one row per LiveBannerBean, showing its title and start
 * time. It shares the item_home_live row layout with LiveRoomAdapter but always shows the plain
 * start time. Taps go to the section listener through bindClick.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.LiveBannerBean;

import java.util.ArrayList;

/**
 * 首页直播回放
 */
public class LiveBackAdapter extends CommonDelegateAdapter<LiveBannerBean, LiveBackAdapter.BackHolder> {

    public LiveBackAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<LiveBannerBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public BackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BackHolder(inflater.inflate(R.layout.item_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(BackHolder holder, int position) {
        LiveBannerBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The start time is shown as given, with no status label added.
        holder.tvTime.setText(bean.getStartTime());
        bindClick(holder, position);
    }

    /**
     * Holds the title and time views, found once per inflated row and reused on each rebind.
     */
    public class BackHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public BackHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
