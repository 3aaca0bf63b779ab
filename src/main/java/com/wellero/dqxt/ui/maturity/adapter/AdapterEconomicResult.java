/*
 * Binds economic indicator results to rows that all use one item layout, styling each row from the
 * entry's type. Type 0 becomes a shaded header with fixed captions. Other types show name, value
 * and unit, and type 2 is highlighted. A holder supplied by the base adapter is used when there is
 * one.
 */
package com.wellero.dqxt.ui.maturity.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.EconomicResultBean;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 经济指标评估结果：第一项是表头占位，其余每项一行（名称、数值和单位；算出的指标用醒目颜色）
 */
public class AdapterEconomicResult extends BaseRecyclerAdapter<EconomicResultBean> {

    public AdapterEconomicResult(Context context, List<EconomicResultBean> listData) {
        super(context, listData);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter may supply its own holder for some view types; only when it returns
        // null is the result row inflated.
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            holder = new ViewHolder(mLayoutInflater.inflate(R.layout.item_economic_result, parent, false));
        }
        return holder;
    }

    class ViewHolder extends IViewHolder<EconomicResultBean> {

        ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(EconomicResultBean data) {
            super.setData(data);
            TextView tvValue = getView(R.id.tv_economic_value);
            // Type 0 is the header row: it gets its own background, both captions and the default
            // text colour, and the entry's own fields are not shown.
            if (data.getType() == 0) {
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.maturity_result_head));
                setText(R.id.tv_economic_name, context.getText(R.string.txt_economic_item));
                tvValue.setText(R.string.txt_economic_value);
                tvValue.setTextColor(ContextCompat.getColor(context, R.color.text_main));
                return;
            }
            // Background and colour are reset for data rows because holders are recycled, and a
            // row may have been a header before.
            itemView.setBackgroundColor(0);
            setText(R.id.tv_economic_name, data.getName());
            // The pattern keeps at most two decimals and drops trailing zeros, so 12.5 shows as
            // "12.5", 3.456 as "3.46" and 7.0 as "7", each followed by a space and the unit.
            tvValue.setText(new DecimalFormat("0.##").format(data.getValue()) + " " + data.getUnit());
            tvValue.setTextColor(ContextCompat.getColor(context,
                    data.getType() == 2 ? R.color.maturity_result_indicator : R.color.text_main));
        }
    }
}
