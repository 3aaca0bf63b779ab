/*
 * Fills list rows with DocumentCategorieModel category names and shows each item's flag through
 * the background: white when the flag is true, light grey rgb(233, 233, 233) otherwise. Rows are
 * reused through a holder kept in the view tag.
 */
package com.wellero.dqxt.ui.view.secretary;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.DocumentCategorieModel;

import java.util.List;

public class AdapterSeretaryCat extends BaseAdapter {

	private List<DocumentCategorieModel> listdata;
	private LayoutInflater mInflater;

	public AdapterSeretaryCat(Context context, List<DocumentCategorieModel> listdata) {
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

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder vh;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_listview_cretarycat, null);
			vh = new ViewHolder();
			vh.tvCat = (TextView) view.findViewById(R.id.tv_cat);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.tvCat.setText(listdata.get(position).getCatname());
		// Both branches set a colour so a recycled row never keeps its earlier item's background;
		// because the flag is read on each getView call, a changed flag shows once the row is
		// redrawn.
		if (listdata.get(position).isFlag()) {
			vh.tvCat.setBackgroundColor(Color.WHITE);
		} else {
			vh.tvCat.setBackgroundColor(Color.rgb(233, 233, 233));
		}
		return view;
	}

	class ViewHolder {

		public TextView tvCat;

	}
}
