/*
 * Binds plan list entries into RecyclerView rows. onCreateViewHolder reuses a holder from the base
 * adapter when it supplies one; otherwise it inflates the plan row and wraps it in
 * APlanGroupViewHolder. That holder's setData fills in the title, the date range, the cover image
 * and a status badge. The adapter itself is each row's click listener.
 */
package com.wellero.dqxt.ui.view.home.groupaplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.PlanListModel;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.util.List;

public class AdapterAPlanGroup extends BaseRecyclerAdapter<PlanListModel> {

    public AdapterAPlanGroup(Context context, List<PlanListModel> datalist) {
        super(context, datalist);
        // Sets the inherited status field to the no-plan placeholder kind for this list.
        status = PlaceHolderType.NO_UPLAN;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter is asked first, and only a null result falls through to the plan row,
        // so any view types the base handles keep their own holders.
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            View v = mLayoutInflater.inflate(R.layout.item_listview_groupaplan, parent, false);
            v.setOnClickListener(this);
            holder = new APlanGroupViewHolder(v);
        }
        return holder;
    }

    public class APlanGroupViewHolder extends IViewHolder<PlanListModel> {

        public APlanGroupViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(PlanListModel data) {
            super.setData(data);
            setText(R.id.tv_plan_name, data.getTitle());

            // The start text must be non-null and at least ten characters long. Its first ten
            // characters become the shown date with dashes turned into dots, and the end part is
            // added after " - " only when an end time exists.
            if (data.getDataEndtime() != null) {
                setText(R.id.tv_plan_time, data.getDataStarttime().substring(0, 10).replace('-', '.') +
                        " - " + data.getDataEndtime().substring(0, 10).replace('-', '.'));
            } else
                setText(R.id.tv_plan_time, data.getDataStarttime().substring(0, 10).replace('-', '.'));

            ImageView imgPlan = getView(R.id.img_plan);
            ImageView ivUplanStatus = getView(R.id.iv_upan_status);
            TextView mTvFinished = getView(R.id.tv_finished);

            // Status 4 shows a plain rounded cover and hides the finished label. Status 8 shows
            // the label and a blurred rounded cover, with 20 passed as the blur argument. Any
            // other value leaves these three views as the reused row last showed them.
            switch (data.getStatus()) {
                case 4://正常
                    ImageLoaderUtils.displayRound(imgPlan.getContext(), imgPlan, data.getReadimg());
                    ivUplanStatus.setImageResource(R.drawable.normal);
                    mTvFinished.setVisibility(View.GONE);
                    break;
                case 8:
                    mTvFinished.setVisibility(View.VISIBLE);
                    ivUplanStatus.setImageResource(R.drawable.finish);
                    ImageLoaderUtils.displayBlurAndRound(imgPlan.getContext(), imgPlan, data.getReadimg(), 20);
                    break;
            }
        }
    }
}
