/*
 * Binds a list of train-group members to list rows, each showing a round avatar, the user name and
 * the unit name. getView inflates a row only when no recycled view is offered. Otherwise it reuses
 * the ViewHolder stored in the view's tag, then fills the three views from the member at that
 * position.
 */
package com.wellero.dqxt.ui.view.home.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.TrainGroupMemberModel;
import com.wellero.dqxt.ui.view.common.CircleImageView;
import com.wellero.dqxt.untils.Session;

import java.util.List;

public class AdapterTrainGroupMember extends BaseAdapter {
    /**
     * Holds the caller's list itself, not a copy, so getCount and getView see later changes to it;
     * every position passed in must be below its size.
     */
    private List<TrainGroupMemberModel> listdata;
    private LayoutInflater mInflater;

    private Context context;

    public AdapterTrainGroupMember(Context context, List<TrainGroupMemberModel> listdata) {
        this.listdata = listdata;
        mInflater = LayoutInflater.from(context);
        this.context = context;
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
        // The position doubles as the id, so an item's id changes when items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A null convertView means no row is available for reuse; the holder built here is stored
        // as the tag so later calls skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_traingroupmember, null);
            vh = new ViewHolder();
            vh.imgHeader = (CircleImageView) convertView.findViewById(R.id.img_traingroupmember_userheader);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_traingroupmember_username);
            vh.tvDepartment = (TextView) convertView.findViewById(R.id.tv_traingroupmember_userdepartment);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // getRS_MEMO() must not be null, because equals is called on it. An empty value shows the
        // default avatar.
        if(!listdata.get(position).getRS_MEMO().equals("")){
            // Appends the session's random number as a rand query parameter, so the requested URL
            // differs whenever that number differs; the default avatar drawable is also handed to
            // the loader.
            ImageLoaderUtils.display(vh.imgHeader.getContext(),vh.imgHeader,listdata.get(position).getRS_MEMO()+"?rand="+Session.initialize().getRandomnum(),R.drawable.ic_userheader);
        } else {
            vh.imgHeader.setImageResource(R.drawable.ic_userheader);
        }
        vh.tvName.setText(listdata.get(position).getUSR_NAME());
        vh.tvDepartment.setText(listdata.get(position).getUSR_UNTNAME());

        return convertView;
    }

    class ViewHolder {
        public CircleImageView imgHeader;
        public TextView tvName;
        public TextView tvDepartment;
    }
}
