/*
 * Binds plan rows for a ListView from a PlanModel list, using the same row layout as the recycler
 * adapter. getView inflates a row once, caches its five child views in a ViewHolder stored as the
 * view tag, and reads them back on reuse. It then fills the name, the date span and the status
 * visuals from the entry at that position. The count, the item and the ID all read straight from
 * the list it was given.
 */
package com.wellero.dqxt.ui.view.home.groupaplan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.PlanModel;

import java.util.List;

public class AdapterGroupAPlan extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<PlanModel> listdata;

    /**
     * Caches the findViewById results for each row so that reused rows skip the lookups.
     */
    class ViewHolder {
        public ImageView imgPlan;
        public TextView tvPlanName;
        public TextView tvPlanTime;
        public ImageView mImageView;
        public TextView mTvFinished;
    }

    /**
     * Keeps the given list object itself, so later changes to it show after notifyDataSetChanged.
     * A null list makes getCount throw.
     */
    public AdapterGroupAPlan(Context context, List<PlanModel> list) {
        listdata = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are just positions, so an ID does not follow its entry when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the inflater does not apply layout params from the
            // row's root element.
            convertView = mInflater.inflate(R.layout.item_listview_groupaplan, null);
            viewHolder.imgPlan = (ImageView) convertView.findViewById(R.id.img_plan);
            viewHolder.tvPlanName = (TextView) convertView.findViewById(R.id.tv_plan_name);
            viewHolder.tvPlanTime = (TextView) convertView.findViewById(R.id.tv_plan_time);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.iv_upan_status);
            viewHolder.mTvFinished = (TextView) convertView.findViewById(R.id.tv_finished);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvPlanName.setText(listdata.get(position).getName());

        // Shows the first eight characters of the start text and characters four to seven of the
        // end text, each with dashes turned into dots. Both strings must be non-null, and the
        // start text must be at least eight characters long.
        viewHolder.tvPlanTime.setText(listdata.get(position).getStarttime().substring(0, 8).replace('-', '.') + " - " +
                listdata.get(position).getEndtime().substring(4, 8).replace('-', '.'));
        // Statuses 1 and 2 both hide the finished label and show a rounded cover, differing only
        // in the badge drawable. Status 3 shows the label with a blurred rounded cover. Any other
        // value keeps the reused row's previous image, badge and label.
        switch (listdata.get(position).getStatus()) {
            case 1://正常
                viewHolder.mTvFinished.setVisibility(View.GONE);
                ImageLoaderUtils.displayRound(convertView.getContext(), viewHolder.imgPlan, listdata.get(position).getImg());
                viewHolder.mImageView.setImageResource(R.drawable.normal);
                break;
            case 2://延误
                viewHolder.mTvFinished.setVisibility(View.GONE);
                ImageLoaderUtils.displayRound(convertView.getContext(), viewHolder.imgPlan, listdata.get(position).getImg());
                viewHolder.mImageView.setImageResource(R.drawable.delay);
                break;
            case 3://完成
                viewHolder.mTvFinished.setVisibility(View.VISIBLE);
                viewHolder.mImageView.setImageResource(R.drawable.finish);
                ImageLoaderUtils.displayBlurAndRound(viewHolder.imgPlan.getContext(), viewHolder.imgPlan, listdata.get(position).getImg(), 20);
                break;
        }


        return convertView;
    }
}
