/*
 * Shows recommended plans on the home page; each row has a title, intro, rounded image and joined
 * marker. Rows bind from the shared section list and report taps through bindClick with this
 * section's type number.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.RecommendBean;

import java.util.ArrayList;

/**
 * 首页推荐U计划，已加入的标出
 */
public class RecommendAdapter extends CommonDelegateAdapter<RecommendBean, RecommendAdapter.RecommendHolder> {

    public RecommendAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<RecommendBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendHolder(inflater.inflate(R.layout.item_home_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        RecommendBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getIntrol());
        // The marker shows only when isjoin equals 1; null, 0 or any other value hides it, so a
        // recycled row is always reset. For example, isjoin 2 hides it.
        holder.tvJoin.setVisibility(bean.getIsjoin() != null && bean.getIsjoin() == 1 ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.displayRound(context, holder.ivRecommend, bean.getImgurl(), 6);
        bindClick(holder, position);
    }

    /**
     * Row views are looked up once per inflated item and reused on every rebind.
     */
    public class RecommendHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvJoin;
        ImageView ivRecommend;

        public RecommendHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
            ivRecommend = (ImageView) itemView.findViewById(R.id.iv_recommend);
        }
    }
}
