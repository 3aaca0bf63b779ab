/*
 * Lists live rooms on the home page; each row shows the title and either a living label or the
 * start time followed by a live label. The bean's status is compared with LiveStatus.PLAYING's
 * type number to pick the text. Taps reach the section listener through bindClick.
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
import com.wellero.dqxt.entity.type.LiveStatus;

import java.util.ArrayList;

/**
 * 首页直播间：正在直播或开播时间
 */
public class LiveRoomAdapter extends CommonDelegateAdapter<LiveBannerBean, LiveRoomAdapter.LiveHolder> {

    public LiveRoomAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<LiveBannerBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public LiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveHolder(inflater.inflate(R.layout.item_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveHolder holder, int position) {
        LiveBannerBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // For example, a room that is not playing with start time 20:00 shows 20:00 joined
        // directly to the txt_live text. When the room is not playing, getStartTime must be
        // non-null for concat to work.
        holder.tvTime.setText(bean.getStatus() == LiveStatus.PLAYING.getType()
                ? context.getString(R.string.txt_living) : bean.getStartTime().concat(context.getString(R.string.txt_live)));
        bindClick(holder, position);
    }

    public class LiveHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public LiveHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
