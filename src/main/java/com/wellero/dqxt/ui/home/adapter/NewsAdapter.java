/*
 * Shows the home page latest news section, one row per NewsBean with title, intro, read and share
 * counts, update time and an image. Binding only copies bean fields into the row views, which are
 * found once per holder. Taps go to the section listener through bindClick with this section's
 * type.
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
import com.wellero.dqxt.entity.bean.NewsBean;

import java.util.ArrayList;

/**
 * 首页最新动态
 */
public class NewsAdapter extends CommonDelegateAdapter<NewsBean, NewsAdapter.NewsHolder> {

    public NewsAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<NewsBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflater.inflate(R.layout.irv_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        NewsBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getIntrol());
        // Counts go through String.valueOf because setText with an int would treat the value as a
        // resource id.
        holder.tvReadNum.setText(String.valueOf(bean.getWatchnum()));
        holder.tvShareNum.setText(String.valueOf(bean.getSharenum()));
        // A null or empty time becomes an empty string, so a recycled row does not keep the
        // previous time.
        holder.tvTime.setText(TextUtils.isEmpty(bean.getUpdatetime()) ? "" : bean.getUpdatetime());
        ImageLoaderUtils.display(context, holder.ivNews, bean.getImgurl());
        bindClick(holder, position);
    }

    /**
     * Holds the six row views, found once when the row is inflated.
     */
    public class NewsHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvReadNum;
        TextView tvShareNum;
        TextView tvTime;
        ImageView ivNews;

        public NewsHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvReadNum = (TextView) itemView.findViewById(R.id.tv_read_num);
            tvShareNum = (TextView) itemView.findViewById(R.id.tv_share_num);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivNews = (ImageView) itemView.findViewById(R.id.iv_news);
        }
    }
}
