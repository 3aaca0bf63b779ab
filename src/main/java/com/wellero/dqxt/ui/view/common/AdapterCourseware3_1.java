/*
 * Fills item_video rows from FileModel entries, reusing each inflated row through a ViewHolder
 * kept in the view tag. getView() sets the name and the read, collect and comment counts, writing
 * "0" for any null count. It then loads the resource image with the session's random number
 * appended as a rand query.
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
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.untils.Session;

import java.util.List;

public class AdapterCourseware3_1 extends BaseAdapter {
    private Context context;
    private List<FileModel> listdata;
    private LayoutInflater mInflater;

    public AdapterCourseware3_1(Context context, List<FileModel> listdata) {
        this.listdata = listdata;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int pos) {
        return listdata.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position serves as the id, so ids follow list order.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // On a row's first use it is inflated and its child lookups cached; recycled rows reuse
        // the tagged holder.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_video, null);
            vh = new ViewHolder();
            vh.imgCw = (ImageView) view.findViewById(R.id.img_video_new);
            vh.tvCwName = (TextView) view.findViewById(R.id.tv_video_new_title);
            vh.tvWatchNum = (TextView) view.findViewById(R.id.tv_video_new_watch);
            vh.tvCollectNum = (TextView) view.findViewById(R.id.tv_video_new_collect);
            vh.tvCommentNum=(TextView) view.findViewById(R.id.tv_video_new_comment);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tvCwName.setText(listdata.get(pos).getName());
        // A null count shows "0"; otherwise the value is joined to "" to get its text, so 17 gives
        // "17".
        vh.tvWatchNum.setText(listdata.get(pos).getReadnum()==null?"0":(listdata.get(pos).getReadnum()+""));
        vh.tvCollectNum.setText(listdata.get(pos).getCltnum()==null?"0":(listdata.get(pos).getCltnum()+""));
        vh.tvCommentNum.setText(listdata.get(pos).getCmmtnum()==null?"0":(listdata.get(pos).getCmmtnum()+""));
        // The resourceimg URL is suffixed with ?rand= and the session random number, so "x.png"
        // with 7 becomes "x.png?rand=7".
        ImageLoaderUtils.display(context,vh.imgCw,  listdata.get(pos).getResourceimg() + "?rand=" + Session.initialize().getRandomnum());
        return view;
    }

    class ViewHolder {
        public ImageView imgCw;
        public TextView tvCwTime, tvCwName, tvCwNum,tvWatchNum,tvCollectNum,tvCommentNum;
    }
}
