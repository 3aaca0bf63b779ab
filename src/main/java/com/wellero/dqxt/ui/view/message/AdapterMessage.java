/*
 * Fills list rows from MessageModel items, showing each item's send time, title and description.
 * The adapter reads directly from the list it was given, and getView reuses rows through a holder
 * kept in the view tag.
 */
package com.wellero.dqxt.ui.view.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.MessageModel;

import java.util.List;

public class AdapterMessage extends BaseAdapter {

	private List<MessageModel> listdata;
	private LayoutInflater mInflater;

	public AdapterMessage(Context context, List<MessageModel> listdata) {
		this.listdata = listdata;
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

		// The row id is just the position, so an id names a different item once the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHodler vh;
		// Only a fresh row is inflated and searched with findViewById; a recycled row already
		// carries its holder in the tag, which saves those lookups on every scroll.
		if (view == null) {
			vh = new ViewHodler();
			view = mInflater.inflate(R.layout.item_listview_message, null);
			vh.tvDate = (TextView) view.findViewById(R.id.tv_message_date);
			vh.tvMsgTitle = (TextView) view.findViewById(R.id.tv_message_title);
			vh.tvMsgDesc = (TextView) view.findViewById(R.id.tv_message_desc);
			view.setTag(vh);
		} else {
			vh = (ViewHodler) view.getTag();
		}

		vh.tvDate.setText(listdata.get(position).getSendtime());
		vh.tvMsgTitle.setText(listdata.get(position).getMsgtitle());
		vh.tvMsgDesc.setText(listdata.get(position).getDesc());

		return view;
	}

	class ViewHodler {

		public TextView tvDate;
		public TextView tvMsgTitle;
		public TextView tvMsgDesc;
	}
}
