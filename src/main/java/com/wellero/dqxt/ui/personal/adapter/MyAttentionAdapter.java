/*
 * Fills each followed-expert row with name, field, follow label and a round avatar. Taps on the
 * row or on the follow label go to an optional ExpertHomeAdapter.OnClickExpertListener, together
 * with the item's index in the data list and its id.
 */
package com.wellero.dqxt.ui.personal.adapter;

import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.ExpertAttentionBean;
import com.wellero.dqxt.ui.expert.adapter.ExpertHomeAdapter;

import java.util.List;

/**
 * 我关注的专家：头像、姓名、擅长领域和关注按钮
 */
public class MyAttentionAdapter extends BaseQuickAdapter<ExpertAttentionBean, BaseViewHolder> {

    private ExpertHomeAdapter.OnClickExpertListener mListener;

    public MyAttentionAdapter(List<ExpertAttentionBean> data) {
        super(R.layout.item_my_attention_expert, data);
    }

    public void setOnClickExpertListener(ExpertHomeAdapter.OnClickExpertListener listener) {
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertAttentionBean item) {
        helper.setText(R.id.tv_expert_name, item.getName())
                .setText(R.id.tv_expert_field, item.getField())
                .setText(R.id.tv_expert_attention, item.isUnAttention() ? R.string.expert_attention : R.string.expert_attentioned);
        ImageLoaderUtils.displayRound(mContext, (ImageView) helper.getView(R.id.img_expert_head), item.getHeadImg());
        // 列表外面有刷新头，位置取数据里的位置
        helper.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // indexOf scans mData on each tap, so the index matches the current data even
                // after rows shift. When items are equal, it returns the first match.
                mListener.onClickExpert(mData.indexOf(item), item.getId());
            }
        });
        helper.getView(R.id.tv_expert_attention).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickAttention(mData.indexOf(item), item.getId(), item.isUnAttention());
            }
        });
    }
}
