/*
 * Feeds a ListView with group rows, filling a round image, title, last message and its time from
 * each GroupModel and reusing row views through a tag holder.
 */
package com.wellero.dqxt.ui.view.debate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.GroupModel;
import com.wellero.dqxt.ui.view.common.CircleImageView;

import java.util.List;

/**
 * 培训群组列表：群图片、群名、最后一条消息和时间
 */
public class AdapterDebate extends BaseAdapter {

    private List<GroupModel> listdata;
    private LayoutInflater mInflater;
    private Context context;

    public AdapterDebate(Context context, List<GroupModel> list) {
        listdata = list;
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
        // The row's position doubles as its id, so ids do not stay with an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        // Only a new row inflates the layout and looks up its children; a recycled row gets them
        // back from its tag, which must be the ViewHolder set here.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_listview_debate, null);
            vh = new ViewHolder();
            vh.imgGroup = (CircleImageView) view.findViewById(R.id.img_debate_groupimg);
            vh.tvTitle = (TextView) view.findViewById(R.id.tv_debate_title);
            vh.tvMsg = (TextView) view.findViewById(R.id.tv_debate_msg);
            vh.tvTime = (TextView) view.findViewById(R.id.tv_debate_time);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        GroupModel gm = listdata.get(position);
        // Every field is set on each call because a recycled row still shows the previous item's
        // data; ic_userheader is the placeholder handed to the image loader.
        ImageLoaderUtils.display(context, vh.imgGroup, gm.getImgurl(), R.drawable.ic_userheader);
        vh.tvTitle.setText(gm.getTitle());
        vh.tvMsg.setText(gm.getLastchatrecord());
        vh.tvTime.setText(gm.getChatrecordtime());
        return view;
    }

    class ViewHolder {
        public CircleImageView imgGroup;
        public TextView tvTitle;
        public TextView tvMsg;
        public TextView tvTime;
    }
}
