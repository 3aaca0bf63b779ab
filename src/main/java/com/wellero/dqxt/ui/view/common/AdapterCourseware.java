/*
 * Binds each CoursewareModel to a recycled item_video row. getView() inflates a row once and keeps
 * its child views in a ViewHolder stored as the view tag. On every call it fills the title,
 * teacher and the click, comment and collect counts, then loads the compressed image. Positions
 * double as item ids.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.CoursewareModel;
import com.wellero.dqxt.untils.Session;

import java.util.List;

/**
 * List adapter for CoursewareModel rows in the item_video layout. The list is held by reference, so the
 * caller's changes appear after notifyDataSetChanged().
 */
public class AdapterCourseware extends BaseAdapter {
    private Context context;
    private List<CoursewareModel> listdata;
    private LayoutInflater mInflater;

    public AdapterCourseware(Context context, List<CoursewareModel> listdata) {
        this.listdata = listdata;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int pos) {
        return listdata.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, so an item's id changes whenever the list is reordered.
        return pos;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null convertView means there is no row to recycle, so the row is inflated and its
        // children looked up once. Otherwise the holder is taken from the tag, which skips
        // findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_video, null);
            vh = new ViewHolder();
            vh.imgCw = (ImageView) view.findViewById(R.id.img_video_new);
            vh.tvCwName = (TextView) view.findViewById(R.id.tv_video_new_title);
            vh.tvCwNum = (TextView) view.findViewById(R.id.tv_video_new_watch);
            vh.tvCwTime = (TextView) view.findViewById( R.id.tv_video_time);
            vh.tvCwCollect = (TextView) view.findViewById(R.id.tv_video_new_collect);
            vh.tvCwComment = (TextView) view.findViewById(R.id.tv_video_new_comment);
            vh.tvCwTeacher = (TextView) view.findViewById(R.id.tv_video_new_teacher);
            vh.imgCwCollect = (ImageView) view.findViewById( R.id.img_video_collect);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // The shared layout's time label is hidden on every bind, since this list shows no
        // duration.
        vh.tvCwTime.setVisibility(View.GONE);
        vh.tvCwName.setText(listdata.get(position).getTitle());
        // Counts go through String.valueOf so that setText(CharSequence) is used, not the int
        // overload, which would read the number as a resource id.
        vh.tvCwNum.setText(String.valueOf(listdata.get(position).getClicknum()));
        vh.tvCwTeacher.setText(listdata.get(position).getTchname());
        vh.tvCwComment.setText(String.valueOf(listdata.get(position).getCmmtnum()));
        vh.tvCwCollect.setText(String.valueOf(listdata.get(position).getCltnum()));
        // The session's random number is appended as a rand query: "/a.jpg" with 42 becomes
        // "/a.jpg?rand=42". The requested URL therefore changes whenever that number does.
        ImageLoaderUtils.display(vh.imgCw.getContext(),vh.imgCw,  listdata.get(position).getCompressimg() + "?rand=" + Session.initialize().getRandomnum());
        return view;
    }

    class ViewHolder {
        public ImageView imgCw, imgCwCollect;
        public TextView tvCwName,tvCwTime,tvCwNum,tvCwTeacher,tvCwCollect,tvCwComment;
    }
}
