/*
 * Lists FriendModel entries in item_listview_friend rows showing name, unit and a round header
 * image. When a row is first inflated, the layout's default header drawable is saved in its
 * ViewHolder. A recycled row whose friend has no image path can then be reset to it instead of
 * keeping the previous friend's picture.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.FriendModel;

import java.util.List;

public class AdapterFriend extends BaseAdapter {
    private Context context;
    private List<FriendModel> listdata;
    private LayoutInflater mInflater;

    public AdapterFriend(Context context, List<FriendModel> listdata) {
        mInflater = LayoutInflater.from(context);
        this.listdata = listdata;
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
        // The position is the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = mInflater.inflate(R.layout.item_listview_friend, null);
            // The header view in the layout must be a CircleImageView, or this cast throws.
            vh.imgHeader = (CircleImageView) view.findViewById(R.id.img_friend);
            // Captured before any load replaces it; this is the image restored for friends with an
            // empty path.
            vh.defaultHeader = vh.imgHeader.getDrawable();
            vh.tvName = (TextView) view.findViewById(R.id.tv_friend_name);
            vh.tvUnit = (TextView) view.findViewById(R.id.tv_friend_unit);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tvName.setText(listdata.get(position).getUsername());
        vh.tvUnit.setText(listdata.get(position).getUseruntname());
        // An empty path skips the load. The header then shows the layout default image.
        if (!listdata.get(position).getHeadimgpath().equals("")) {
            ImageLoaderUtils.display(context,vh.imgHeader, listdata.get(position).getHeadimgpath());
        } else {
            vh.imgHeader.setImageDrawable(vh.defaultHeader);
        }
        return view;
    }

    class ViewHolder {
        public TextView tvName,tvUnit;
        public CircleImageView imgHeader;
        public Drawable defaultHeader;
    }
}
