/*
 * Binds train-group members to list rows the same way as the other group-member adapter, but with
 * its own row layout and view ids. The avatar URL goes to the image loader as it is, with no empty
 * check and no rand parameter. Rows are recycled through a ViewHolder kept in the view's tag.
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

import java.util.List;

public class AdapterTrainGroupMember1 extends BaseAdapter {
    private List<TrainGroupMemberModel> listdata;
    private LayoutInflater mInflater;

    private Context context;

    /**
     * Keeps the caller's list by reference; positions must stay below its size.
     */
    public AdapterTrainGroupMember1(Context context, List<TrainGroupMemberModel> listdata) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Views are inflated and looked up once per row view; recycled rows reuse the tagged
        // holder instead.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_traingroupmember1, null);
            vh = new ViewHolder();
            vh.imgHeader = (CircleImageView) convertView.findViewById(R.id.img_trainsearchgroupmember_userheader);
            vh.tvName = (TextView) convertView.findViewById(R.id.tv_trainsearchgroupmember_username);
            vh.tvUnit = (TextView) convertView.findViewById(R.id.tv_trainsearchgroupmember_unitname);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Every row goes through the loader, with the default avatar drawable passed in both
        // trailing arguments; the context used is the adapter's, not the view's.
        ImageLoaderUtils.display(context,vh.imgHeader,listdata.get(position).getRS_MEMO(),R.drawable.ic_userheader,R.drawable.ic_userheader);
        vh.tvName.setText(listdata.get(position).getUSR_NAME());
        vh.tvUnit.setText(listdata.get(position).getUSR_UNTNAME());

        return convertView;
    }

    class ViewHolder {
        public CircleImageView imgHeader;
        public TextView tvName;
        public TextView tvUnit;
    }
}
