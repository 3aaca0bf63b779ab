/*
 * Shows conversation rows in an AdapterView, each with a group title, the last message and an
 * unread badge. getView inflates item_listview_sessionlist only when no recycled view is passed
 * and caches its child views in a ViewHolder stored as the view's tag. It then rebinds every shown
 * field for the position, so reused rows carry nothing over.
 */
package com.wellero.dqxt.ui.view.debate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.ConversationModel;
import com.wellero.dqxt.ui.view.common.CircleImageView;

import java.util.List;

@Deprecated
public class AdapterSessionList extends BaseAdapter {

    private List<ConversationModel> listdata;
    private LayoutInflater mInflater;
    private Context context;

    public AdapterSessionList(Context context, List<ConversationModel> list) {
        listdata = list;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh;
        if (view == null) {
            // With a null parent, the root layout parameters from the row XML are not resolved
            // against the list.
            view = mInflater.inflate(R.layout.item_listview_sessionlist, null);
            vh = new ViewHolder();
            vh.imgHeader = (CircleImageView) view.findViewById(R.id.img_debate_header);
            vh.tvName = (TextView) view.findViewById(R.id.tv_name);
            vh.tvMsg = (TextView) view.findViewById(R.id.tv_msg);
            vh.tvUnRead = (TextView) view.findViewById(R.id.tv_unread);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tvMsg.setText(listdata.get(position).getLastmessage());
        // The badge is set and shown, or else hidden, on every bind because a recycled row may
        // still carry another conversation's count and visibility. For example, a count of 5 shows
        // "5", while 0 hides the badge.
        if (listdata.get(position).getUnReadMsgNum() != 0) {
            vh.tvUnRead.setText(String.valueOf(listdata.get(position).getUnReadMsgNum()));
            vh.tvUnRead.setVisibility(View.VISIBLE);
        } else {
            vh.tvUnRead.setVisibility(View.GONE);
        }
        vh.tvName.setText(listdata.get(position).getGrouptitle());
        return view;
    }


    class ViewHolder {
        /**
         * It is looked up and cached but not bound in getView, so its image comes from the layout.
         */
        public CircleImageView imgHeader;
        public TextView tvName;
        public TextView tvUnRead;
        public TextView tvMsg;
    }

}
