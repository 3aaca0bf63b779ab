/*
 * Shows VideoBean watch records in item_record_list rows: name, teacher label, formatted length,
 * finish percentage and cover image. Rows are recycled through a ViewHolder kept in the view tag.
 * The percent sign is read from resources once in the constructor, so getView() only has to
 * concatenate.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.VideoBean;
import com.wellero.dqxt.untils.FormatUtils;

import java.util.List;

public class AdapterCoursewareRecord extends BaseAdapter {
    private Context context;
    private List<VideoBean> listdata;
    private LayoutInflater mInflater;
    private String symbolPercen;
    public AdapterCoursewareRecord(Context context, List<VideoBean> listdata) {
        this.listdata = listdata;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Read once here, then appended to every row's finish percentage in getView().
        symbolPercen = context.getResources().getString(R.string.symbol_percent);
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
        // The position is the id, so ids are not stable across reordering.
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_record_list, null);
            vh = new ViewHolder();
            vh.tvTime = (TextView) view.findViewById(R.id.tv_sv_time);
            vh.imgBg = (ImageView) view.findViewById(R.id.img_sv_bg);
            vh.tvName = (TextView) view.findViewById(R.id.tv_sv_title);
            vh.tvTeacher = (TextView) view.findViewById(R.id.tv_sv_teacher);
            vh.tvLastTime = (TextView) view.findViewById(R.id.tv_sv_creatime);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.tvName.setText(listdata.get(pos).getName());
        vh.tvTeacher.setText(FormatUtils.addTeachName(listdata.get(pos).getTchname()));
        // A null length is treated as 0 before formatting, so FormatUtils.setCwTime always
        // receives a number.
        vh.tvTime.setText(FormatUtils.setCwTime(listdata.get(pos).getLength() == null ? 0 : listdata.get(pos).getLength()));
        // The percentage is turned into text and suffixed: 75 becomes "75" followed by the
        // symbol_percent string.
        vh.tvLastTime.setText(String.valueOf(listdata.get(pos).getFinishPercent()).concat(symbolPercen));
        // The compressed image URL is passed as it is, with no rand query added.
        ImageLoaderUtils.display(context,vh.imgBg,listdata.get(pos).getCompressimg());
        return view;
    }

    class ViewHolder {
        public ImageView imgBg;
        public TextView tvTime, tvName, tvTeacher,tvLastTime;
    }
}
