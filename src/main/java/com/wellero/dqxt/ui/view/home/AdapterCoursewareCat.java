/*
 * Lists category names from CoursewareTagModel in single-text rows and recycles them through a
 * tag-held ViewHolder. Each model's flag picks the row background: white when set, light grey
 * otherwise. A caller can change the flags and refresh the list to mark one category.
 */
package com.wellero.dqxt.ui.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.model.CoursewareTagModel;

import java.util.List;

/**
 * 创建课件目录类别显示
 * 
 *
 */
public class AdapterCoursewareCat extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<CoursewareTagModel> listdata;

	public AdapterCoursewareCat(Context context, List<CoursewareTagModel> listdata) {
		super();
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
		// The id is the position, not a value taken from the model.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_listview_cretarycat	, null);
			vh = new ViewHolder();
			vh.tvCat = (TextView) convertView.findViewById(R.id.tv_cat);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		vh.tvCat.setText(listdata.get(position).getCAT_NAME());
		// Both branches set a colour, so a recycled row never keeps the previous item's
		// background.
		if (listdata.get(position).isFlag()) {
			vh.tvCat.setBackgroundColor(Color.WHITE);
		}else{
			vh.tvCat.setBackgroundColor(Color.rgb(233, 233, 233));
		}
		return convertView;
	}

	class ViewHolder {
		public TextView tvCat;
	}

}
