/*
 * Shows the home page offline events as rows built from an OffLineBean's title, update time and
 * image. It reuses the news row layout irv_news_item but fills only the title, time and image,
 * leaving that layout's other views as the layout sets them. Taps reach the section listener
 * through bindClick.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.OffLineBean;

import java.util.ArrayList;

/**
 * 首页线下活动
 */
public class OffLineAdapter extends CommonDelegateAdapter<OffLineBean, OffLineAdapter.OffLineHolder> {

    public OffLineAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<OffLineBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public OffLineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OffLineHolder(inflater.inflate(R.layout.irv_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OffLineHolder holder, int position) {
        OffLineBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // A null or empty time becomes an empty string, so a recycled row never shows an old time.
        holder.tvTime.setText(TextUtils.isEmpty(bean.getUpdatetime()) ? "" : bean.getUpdatetime());
        ImageLoaderUtils.display(context, holder.ivOffline, bean.getImgurl());
        bindClick(holder, position);
    }

    public class OffLineHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView ivOffline;

        public OffLineHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            // The image is looked up under the news layout's iv_news id because the layout is
            // shared.
            ivOffline = (ImageView) itemView.findViewById(R.id.iv_news);
        }
    }
}
