/*
 * List adapter that turns a list of CoursewareModel into rows showing an image, a title and a
 * study-status label. getView inflates the row layout only when no recycled view is passed in. It
 * caches the three child views in a ViewHolder stored as the view's tag, then fills them from the
 * item at the given position. The image is loaded through FinalBitmap from a URL built from the
 * item's image path and Session's randomnum.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.CoursewareModel;
import com.wellero.dqxt.untils.Session;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterCoursewareCollect extends BaseAdapter {

    /**
     * Kept by reference, not copied, so the adapter reflects later changes the owner makes to this
     * list.
     */
    private List<CoursewareModel> listdata;
    private Context context;
    private LayoutInflater mInflater;

    public AdapterCoursewareCollect(Context pContext, List<CoursewareModel> pListdata) {
        this.listdata = pListdata;
        this.context = pContext;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the adapter was built with a null list.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_coursewarecollect, null);
            vh = new ViewHolder();
            vh.imgCw = (ImageView) convertView.findViewById(R.id.img_cw);
            vh.tvCwName = (TextView) convertView.findViewById(R.id.tv_cw_name);
            vh.tvCwScal = (TextView) convertView.findViewById(R.id.tv_cwcollect_scal);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvCwName.setText(listdata.get(position).getTitle());
        // Only a scale exactly equal to 100.0f picks the first label, and 99.9f or any other value
        // picks the second.
        vh.tvCwScal.setText(listdata.get(position).getScale() == 100.0f ? "重新学习" : "继续学习");
        FinalBitmap fb = FinalBitmap.create(context);
        fb.display(vh.imgCw,
                "http://server.example" + listdata.get(position).getImgurl() + "?rand=" + Session.initialize().randomnum);
        return convertView;
    }

    /**
     * Holds one inflated row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        public ImageView imgCw;
        public TextView tvCwName;
        public TextView tvCwScal;
    }

}
