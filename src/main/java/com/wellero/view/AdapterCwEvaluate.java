/*
 * Binds comment records to list rows showing the commenter's avatar, the comment text, and the
 * name with a shortened time. getView reuses row views through a ViewHolder stored in the tag and
 * fills them from the record at that position. An avatar with a non-empty image path is loaded
 * over HTTP from the domain with FinalBitmap; otherwise a bundled default picture is shown.
 */
package com.wellero.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.comm.R;
import com.wellero.modal.CoursewareEvaluateModel;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterCwEvaluate extends BaseAdapter {
	private List<CoursewareEvaluateModel> listdata;
	private Context context;
	private LayoutInflater mInflater;
	public final static String domain = "courseware.example";

	public AdapterCwEvaluate(Context context,
			List<CoursewareEvaluateModel> listSections) {
		this.listdata = listSections;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		int random = (int) Math.random();
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_listview_cwevaluate, null);
			holder = new ViewHolder();
			holder.imgHeader = (ImageView) convertView
					.findViewById(R.id.img_cwevaluate_userheader);
			holder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_cwevaluate_content);
			holder.tvNameAndTime = (TextView) convertView
					.findViewById(R.id.tv_cwevaluate_nameandtime);

			convertView.setTag(holder);
		} else{
			holder = (ViewHolder) convertView.getTag();
		}

		// getImg must not be null here. The else branch is needed because a recycled row would
		// otherwise keep the avatar of the row it showed before.
		if(!listdata.get(position).getImg().equals("")){
			FinalBitmap fb = FinalBitmap.create(context);             //初始化FinalBitmap模块
			fb.display(holder.imgHeader, "http://"+domain+listdata.get(position).getImg()+"?rand="+random);
		} else {
			holder.imgHeader.setImageResource(R.drawable.ic_userheader);
		}
		
		holder.tvContent.setText(listdata.get(position)
				.getCMT_CONTENT());
		// substring(0, 16) keeps the first 16 characters of the time, so CMT_TIME must be at least
		// that long or this throws; for a value like yyyy-MM-dd HH:mm:ss it keeps the date, hour
		// and minute.
		holder.tvNameAndTime.setText(listdata.get(position).getCMT_USRNAME()
				+ "        " + listdata.get(position).getCMT_TIME().substring(0, 16));

		return convertView;
	}

	class ViewHolder {
		public ImageView imgHeader;
		public TextView tvNameAndTime;
		public TextView tvContent;
	}
}
