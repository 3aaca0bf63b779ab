/*
 * Binds GsRoomModel items into item_listview_classroom rows and reuses recycled rows through a
 * ViewHolder kept as each row's tag. The constructor fixes a mode that decides whether the start
 * icon or the not-started block is hidden. It also caches the txt_start text that is appended to
 * the start date. getCount, getItem and getView all read the caller's list as passed in, since it
 * is stored without copying.
 */
package com.wellero.dqxt.ui.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.GsRoomModel;

import java.util.List;

/**
 * 互动课堂/往期课堂数据
 * 
 *
 */
public class AdapterClassRoom extends BaseAdapter {

	private LayoutInflater 		mInflater;
	private List<GsRoomModel> 	listdata;

	/**
	 * Only 1 and 2 hide anything in getView; 0 or any other value leaves the inflated layout as it
	 * is.
	 */
	private int type = 0;   // 0-互动课堂；1-直播课堂；2-往期回顾
	private String txtStart;

	public AdapterClassRoom(Context context, List<GsRoomModel> listdata, int type) {
		super();
		this.listdata = listdata;
		this.type = type;
		mInflater = LayoutInflater.from(context);
		// The string is resolved once here, so getView only has to concatenate it.
		txtStart = context.getResources().getString(R.string.txt_start);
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
		// The id is the position itself, so an item's id changes if the list is reordered.
		return position;
	}
	

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A new row is inflated only when there is none to recycle, and the holder saves repeated
		// findViewById lookups. With a null parent, the list does not apply the root layout params
		// from the item XML.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_listview_classroom, null);
			vh = new ViewHolder();
			
			vh.imgBg = (ImageView) convertView.findViewById(R.id.img_classroom_bgimg);
			vh.imgStart = (ImageView) convertView.findViewById(R.id.img_classroom_start);
			vh.lyNoStart = (LinearLayout) convertView.findViewById(R.id.ly_classroom_nostart);
			vh.tvStartTime1 = (TextView) convertView.findViewById(R.id.tv_classroom_starttime1);
			vh.tvStartTime2 = (TextView) convertView.findViewById(R.id.tv_classroom_starttime2);
			vh.tvTitle = (TextView) convertView.findViewById(R.id.tv_classroom_title);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// Mode 1 hides the start icon and mode 2 hides the not-started block. Neither is made
		// visible again here, so a recycled row keeps whatever it was given before.
		switch(type){
			case 0:  // 互动课堂
				break;
			case 1:  // 直播课堂
				vh.imgStart.setVisibility(View.GONE);  
				break;
			case 2:  // 往期回顾
				vh.lyNoStart.setVisibility(View.GONE); 
				break;
		}
		vh.tvStartTime1.setText(listdata.get(position).getGS_STARTDATE());
		// The second time line shows the same start date followed by the txt_start text.
		vh.tvStartTime2.setText(listdata.get(position).getGS_STARTDATE().concat(txtStart));
		vh.tvTitle.setText(listdata.get(position).getCR_TITLE());
		return convertView;
	}
	
	

	class ViewHolder {
		public ImageView 	imgBg;
		public ImageView 	imgStart;
		public TextView		tvStartTime1;
		public TextView		tvStartTime2;
		public TextView		tvTitle;
		public LinearLayout	lyNoStart;
	}

}
