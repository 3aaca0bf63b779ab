/*
 * Shows the home page case section with one row per CaseBean: title, tag text and a rounded cover
 * image. Rows come from the list held by CommonDelegateAdapter. Taps go through bindClick to the
 * section listener, together with this section's type number.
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
import com.wellero.dqxt.entity.bean.CaseBean;

import java.util.ArrayList;

/**
 * 首页案例
 */
public class CaseAdapter extends CommonDelegateAdapter<CaseBean, CaseAdapter.CaseHolder> {

    public CaseAdapter(Context context, LayoutHelper layoutHelper, int type, ArrayList<CaseBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public CaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(inflater.inflate(R.layout.irv_case_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CaseHolder holder, int position) {
        CaseBean bean = mData.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // A null or empty tag name becomes an empty string, so a recycled row never keeps an old
        // tag.
        holder.tvTag.setText(TextUtils.isEmpty(bean.getLename()) ? "" : bean.getLename());
        ImageLoaderUtils.displayRound(context, holder.ivCase, bean.getSourceurl(), 6);
        bindClick(holder, position);
    }

    /**
     * Holds the three row views, looked up once per inflated item and reused on every rebind.
     */
    public class CaseHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTag;
        ImageView ivCase;

        public CaseHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTag = (TextView) itemView.findViewById(R.id.tv_case_tag);
            ivCase = (ImageView) itemView.findViewById(R.id.iv_case);
        }
    }
}
