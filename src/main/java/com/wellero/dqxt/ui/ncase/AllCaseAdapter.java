/*
 * Recycler adapter for case rows, inflating irv_case_item for each view type the base adapter does
 * not handle itself. Each row shows the title, an optional tag and a rounded image loaded from
 * sourceurl, and row clicks go to the adapter, which is its own click listener.
 */
package com.wellero.dqxt.ui.ncase;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.CaseBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.util.List;

public class AllCaseAdapter extends BaseRecyclerAdapter<CaseBean> {
    public AllCaseAdapter(Context context, List<CaseBean> list) {
        super(context, list);
        // Starts the inherited placeholder status at NO_RESULE.
        status = PlaceHolderType.NO_RESULE;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A non-null holder from the base adapter wins, so only view types it leaves unhandled
        // become case rows.
        if (holder != null) {
            return holder;
        }

        View view = mLayoutInflater.inflate(R.layout.irv_case_item, parent, false);
        view.setOnClickListener(this);
        return new NewsDetailHolder(view);
    }

    public class NewsDetailHolder extends IViewHolder<CaseBean> {

        public NewsDetailHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(CaseBean data) {
            super.setData(data);
            setText(R.id.tv_title, data.getTitle())
                    .setText(R.id.tv_case_tag, TextUtils.isEmpty(data.getLename()) ? "" : data.getLename());
            ImageLoaderUtils.displayRound(context, (ImageView) getView(R.id.iv_case),data.getSourceurl(),6);
        }
    }
}
