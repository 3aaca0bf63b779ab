/*
 * Renders each directory row as either a unit or a person inside one item layout, choosing by
 * whether the row carries a unit bean. Clicks on either part go to the listener given through
 * setListener, which receives the row's bean.
 */
package com.wellero.dqxt.ui.oa.module.contract;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.OAContractAdapterBean;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<OAContractAdapterBean, BaseViewHolder> {


    public interface OnContractClickListener {
        /**
         * 点击组织回调
         *
         * @param contract 列表项实体
         */
        void onClickTeam(OAContractAdapterBean contract);

        /**
         * 点击联系人回调
         *
         * @param contract 列表项实体
         */
        void onClickPeople(OAContractAdapterBean contract);
    }

    /**
     * May be null; clicks are then ignored.
     */
    private OnContractClickListener listener;

    public void setListener(OnContractClickListener listener) {
        this.listener = listener;
    }

    public ContractAdapter(@Nullable List<OAContractAdapterBean> data) {
        // item_contract holds both the unit part and the person part; convert shows only one of
        // them.
        super(R.layout.item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OAContractAdapterBean item) {
        // Both parts are hidden first because row views are reused; otherwise a part left visible
        // by an earlier row could stay on screen.
        helper.setGone(R.id.ll_team, false);
        helper.setGone(R.id.ll_people, false);
        if (item.getUnitListBean() != null) {
            helper.setGone(R.id.ll_team, true);
            helper.setText(R.id.tv_team_name, item.getUnitListBean().getName());
        } else {
            helper.setGone(R.id.ll_people, true);
            helper.setText(R.id.tv_people_name, item.getListBean().getUsername());
            // The avatar text is the last two characters of longer names, e.g. "ABCD" shows "CD".
            // Names of two characters or fewer are shown whole.
            if (item.getListBean().getUsername().length() > 2) {
                String name = item.getListBean().getUsername();
                helper.setText(R.id.tv_head_name, name.substring(name.length() - 2, name.length()));
            } else {
                String name = item.getListBean().getUsername();
                helper.setText(R.id.tv_head_name, name);
            }
            // Transparent placeholder and error images, so only the name text shows until a head
            // image loads.
            ImageLoaderUtils.display(helper.itemView.getContext().getApplicationContext(),
                    (ImageView) helper.getView(R.id.img_head),
                    item.getListBean().getHeadimg(),
                    R.color.transparent,
                    R.color.transparent);
        }
        // Listeners are set on both parts each time; only the visible part can be tapped.
        helper.getView(R.id.ll_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickTeam(item);
                }

            }
        });
        helper.getView(R.id.ll_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickPeople(item);
                }

            }
        });
    }
}
