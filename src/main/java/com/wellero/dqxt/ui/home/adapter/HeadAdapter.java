/*
 * Draws a one-row section header whose text depends on mtype, the section code passed to the
 * constructor and matched against the Types enum. The live-room type shows a start time from mData
 * with a live suffix and hides the 'more' link. The playback and news types hide the time and wire
 * the 'more' link to mClickListener with the position and type. For any other code no branch runs
 * and the inflated texts stay as they are.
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
import java.util.Arrays;
import java.util.List;

public class HeadAdapter extends CommonDelegateAdapter<LiveBannerBean, HeadAdapter.MyViewholder> {

    public HeadAdapter(Context context, LayoutHelper layoutHelper,
                       int type, ArrayList<LiveBannerBean> data) {
        super(context, layoutHelper, type, data);
    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.irv_head_item, parent, false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(MyViewholder holder, int position) {
        // mtype is an int, so it is compared with each constant's numeric code rather than with
        // the enum itself.
        if (mtype == Types.U_CASE.getType()){
            holder.tvType.setText(context.getString(R.string.title_act_liveroom));
            // The time is set only when data exists; since the section has a single row, position
            // is 0 and the first item's start time is shown.
            if (mData.size() > 0) {
                holder.tvTime.setText(mData.get(position).getStartTime().concat(context.getString(R.string.txt_live)));
            }
            holder.tvMore.setVisibility(View.GONE);
        } else if (mtype == Types.U_RECOMMEND.getType()) {
            holder.tvType.setText(context.getString(R.string.txt_live_back));
            holder.tvTime.setVisibility(View.INVISIBLE);
            holder.tvMore.setVisibility(View.VISIBLE);
            // position and mtype are captured so the listener can tell which section's link was
            // tapped.
            holder.tvMore.setOnClickListener(v -> mClickListener.clickListener(v, position, mtype));
        } else if (mtype == Types.U_NEWS.getType()) {
            holder.tvType.setText(context.getString(R.string.txt_u_news));
            holder.tvTime.setVisibility(View.INVISIBLE);
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvMore.setOnClickListener(v -> {
                mClickListener.clickListener(v, position, mtype);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Keeps the layout helper's item count in step with the fixed single row.
        helper.setItemCount(1);
        return 1;
    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private TextView tvTime;
        private TextView tvMore;

        public MyViewholder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
        }
    }

    /**
     * Section types with fixed integer codes that do not follow declaration order (U_BANNER is 6,
     * U_RECOMMEND is 0), so compare through getType and not ordinal().
     */
    public enum Types {

        U_BANNER(6),
        U_POLICY(5),
        U_RECOMMEND(0),
        U_CASE(1),
        U_LIVE(2),
        OFFLINE_ACTIVITY(3),
        U_NEWS(4);
        private int mType;

        Types(int mType) {
            this.mType = mType;
        }

        public int getType() {
            return mType;
        }

        /**
         * Returns a fixed-size list over the constants in declaration order.
         */
        public static List<Types> getTypes() {
            return Arrays.asList(values());
        }
    }
}
