/*
 * Binds a list of course sections to chapter rows, each showing a padded section number and a
 * title, with one row marked as playing. getView reuses row views through a ViewHolder kept in
 * each view's tag. The playing row is the shared field cwPlay, which setPlay changes before asking
 * the list to redraw.
 */
package com.wellero.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.comm.R;
import com.wellero.modal.CoursewareStruct;

import java.util.List;

/**
 * 课程详情选择章节
 */
public class AdapterCwChapter extends BaseAdapter {
	private List<CoursewareStruct.Section> listSections;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Compared with the list position, not the section id; -1 matches no position, so no row is
	 * highlighted until setPlay is called.
	 */
	public int cwPlay = -1; // 当前正在播放的小节
	public final static String domain = "courseware.example";

	public AdapterCwChapter(Context context,
			List<CoursewareStruct.Section> listSections) {
		this.listSections = listSections;
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return listSections.size();
	}

	@Override
	public Object getItem(int position) {
		return listSections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and has its child views looked up; a recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_listview_chapter,
					null);
			holder = new ViewHolder();
			holder.imgChapter = (ImageView) convertView
					.findViewById(R.id.imgChapter);
			holder.tvChapterNum = (TextView) convertView
					.findViewById(R.id.tvChapterNum);
			holder.tvChapterName = (TextView) convertView
					.findViewById(R.id.tvChapterName);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Turns the zero-based sid into a two-digit one-based number: sid 3 gives "04", and sid 9
		// gives "10".
		holder.tvChapterNum
				.setText(listSections.get(position).getSid() < 9 ? "0"
						+ (listSections.get(position).getSid() + 1)
						: "" + (listSections.get(position).getSid() + 1));
		holder.tvChapterName.setText(listSections.get(position).getTitle());

		if (position == cwPlay) {
			holder.tvChapterName.setTextColor(Color.rgb(56, 183, 234));
			holder.tvChapterNum.setTextColor(Color.rgb(56, 183, 234));
			holder.imgChapter.setBackgroundResource(R.drawable.ic_cwplay);
		} else {
			holder.tvChapterName.setTextColor(Color.rgb(102, 102, 102));
			holder.tvChapterNum.setTextColor(Color.rgb(102, 102, 102));
			holder.imgChapter.setBackgroundResource(R.drawable.ic_uncwplay);
		}
		return convertView;
	}

	class ViewHolder {
		public ImageView imgChapter;
		public TextView tvChapterNum;
		public TextView tvChapterName;
	}

	/**
	 * notifyDataSetChanged makes visible rows rebind, so the old highlight clears and the new one
	 * appears.
	 */
	public void setPlay(int cwPlay) {
		this.cwPlay = cwPlay;
		this.notifyDataSetChanged();
	}
}
