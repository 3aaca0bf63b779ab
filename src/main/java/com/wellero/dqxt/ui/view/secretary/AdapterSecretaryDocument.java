/*
 * Fills list rows from DocumentModel items, showing each document's title, its download count
 * followed by the text 阅读量, and an icon picked from the file suffix. Rows are reused through a
 * holder kept in the view tag.
 */
package com.wellero.dqxt.ui.view.secretary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.DocumentModel;

import java.util.List;

/**
 * @描述: 书记之窗班组文档
 */
@Deprecated
public class AdapterSecretaryDocument extends BaseAdapter {

	/**
	 * getView indexes this array with suffixid, so the order must match the suffix checks: 0 Word,
	 * 1 PPT, 2 PDF, 3 Excel, 4 text.
	 */
	int[] imageId = { R.drawable.doc_ico, R.drawable.ppt_ico, R.drawable.pdf_ico, R.drawable.xls_ico,
			R.drawable.txt_ico };
	private List<DocumentModel> listdata;
	private LayoutInflater mInflater;

	public AdapterSecretaryDocument(Context cotnext, List<DocumentModel> listdata) {
		this.listdata = listdata;
		mInflater = LayoutInflater.from(cotnext);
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
	public View getView(int postion, View view, ViewGroup parent) {

		ViewHolder vh;
		// Stays -1 when the suffix matches none of the checks below, and that leads to the icon
		// being cleared.
		int suffixid = -1;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_listview_secretary, null);
			vh = new ViewHolder();
			vh.tvDocumentName = (TextView) view.findViewById(R.id.tv_document_name);
			vh.tvReadNum = (TextView) view.findViewById(R.id.tv_read_num);
			vh.imgIcon = (ImageView) view.findViewById(R.id.imageView1);
			view.setTag(vh);
		} else {
			vh = (ViewHolder) view.getTag();
		}
		vh.tvDocumentName.setText(listdata.get(postion).getDoctitle());
		vh.tvReadNum.setText(listdata.get(postion).getDownloadcount() + "阅读量");

		String strSuffix = listdata.get(postion).getSuffix();
		// Word文档
		if (strSuffix.equals("docx") || strSuffix.equals("doc")) {
			suffixid = 0;
		}
		// PPT演示文档
		else if (strSuffix.equals("pptx") || strSuffix.equals("ppt")) {

			suffixid = 1;
		}
		// pdf文档
		else if (strSuffix.equals("pdf")) {

			suffixid = 2;
		}
		// excel表单
		else if (strSuffix.equals("xlsx") || strSuffix.equals("xls")) {

			suffixid = 3;
		}
		// 文本文件
		else if (strSuffix.equals("txt")) {

			suffixid = 4;
		}
		// 未知后缀没有对应图标
		if (suffixid != -1) {
			// Both branches must set the image because rows are recycled; otherwise a row with an
			// unknown suffix would keep the previous document's icon.
			vh.imgIcon.setImageResource(imageId[suffixid]);
		} else {
			// For an unknown suffix the image is cleared.
			vh.imgIcon.setImageDrawable(null);
		}
		return view;
	}

	class ViewHolder {

		public TextView tvDocumentName;
		public TextView tvReadNum;
		public ImageView imgIcon;
	}
}
