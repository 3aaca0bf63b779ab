/*
 * Renders the answer-card grid of question numbers, one text cell per ExamNumOptionModel, and
 * reuses cells through a tag-held holder. A cell whose model is flagged as selected gets the
 * second background with white text; every other cell gets the first background with green text.
 * Moving the highlight means changing the flags and refreshing the adapter.
 */
package com.wellero.dqxt.ui.view.home.exam;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.exam.ExamNumOptionModel;

import java.util.List;

/**
 * 考试答题卡的数字选项
 * 
 * @ClassName: AdapterExamNumOption
 */
public class AdapterExamNumOption extends BaseAdapter {

	private LayoutInflater mInflater;

	private List<ExamNumOptionModel> listdata;

	public AdapterExamNumOption(Context context, List<ExamNumOptionModel> listdata) {
		mInflater = LayoutInflater.from(context);
		this.listdata = listdata;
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
		// The id is the cell's position.
		return position;
	}

	/**
	 * The colours are resolved through Resources.getColor before they are passed to setTextColor.
	 */
	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHoder vh = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_examnumoption, null);
			vh = new ViewHoder();
			vh.tv = (TextView) convertView.findViewById(R.id.tv_item_examnumoption);
			convertView.setTag(vh);
		} else {
			vh = (ViewHoder) convertView.getTag();
		}
		
		//当前选中的Item使用选中背景，其他使用普通背景
		if (!listdata.get(position).isIsselect()) {
			vh.tv.setBackgroundResource(R.drawable.style_bg_examnumcardoption01);
			vh.tv.setTextColor(parent.getResources().getColor(R.color.exam_green));
		} else {
			vh.tv.setBackgroundResource(R.drawable.style_bg_examnumcardoption02);
			vh.tv.setTextColor(parent.getResources().getColor(R.color.white));
		}

		vh.tv.setText(listdata.get(position).getIndex());
		return convertView;
	}

	class ViewHoder {
		public TextView tv;

	}

}
