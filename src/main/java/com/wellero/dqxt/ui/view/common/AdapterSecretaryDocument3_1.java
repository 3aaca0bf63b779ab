/*
 * Backs an AdapterView with rows built from FileModel entries, each showing a name, a read count,
 * a size and a type icon. getView reuses the convertView when one is passed and keeps its child
 * views in a ViewHolder stored as the view's tag, so findViewById runs only when a row is first
 * inflated. Item ids are simply the positions.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.FileModel;

import java.util.List;

public class AdapterSecretaryDocument3_1 extends BaseAdapter {
    private List<FileModel> listdata;
    private LayoutInflater mInflater;
    /**全部、pdf、word、ppt、excel、pic、pic、txt 图标，按文档类型取下标
     **/
    int imageId[] = {R.mipmap.document_all, R.mipmap.document_pdf, R.mipmap.document_word, R.mipmap.document_ppt, R.mipmap.document_excel, R.mipmap.document_pic, R.mipmap.document_pic, R.mipmap.document_txt};

    public AdapterSecretaryDocument3_1(Context context, List<FileModel> list) {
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
            view = mInflater.inflate(R.layout.item_recycleview_secretary_new, null);
            vh = new ViewHolder();
            vh.tvDocumentName = (TextView) view.findViewById(R.id.tv_secretary_new_title);
            vh.tvReadNum = (TextView) view.findViewById(R.id.tv_secretary_new_watch);
            vh.imgIcon = (ImageView) view.findViewById(R.id.img_secretary_new);
            vh.tvDataSize = (TextView) view.findViewById(R.id.tv_secretary_new_kb);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.tvDocumentName.setText(listdata.get(position).getName());
        vh.tvReadNum.setText(String.valueOf(listdata.get(position).getReadnum()));
        // The size is shown as the raw number, without the KB conversion that AdapterSecretaryList
        // applies.
        vh.tvDataSize.setText(String.valueOf(listdata.get(position).getDocumentsize()));
        // The document type is used directly as an index into imageId, so it must be non-null and
        // in the range 0 to 7. For example, type 3 picks document_ppt, and a type of 8 or more
        // would fall outside the array.
        vh.imgIcon.setImageResource(imageId[listdata.get(position).getDocumenttype()]);
        return view;
    }

    class ViewHolder {
        public TextView tvDocumentName;
        public TextView tvReadNum;
        public TextView tvDataSize;
        public ImageView imgIcon;
    }
}
