/*
 * Fills chapter rows of a RecyclerView with each VodInfoBean's name and duration, formatted by
 * FormatUtils.setTime. The position stored in select is coloured differently from the rest, and
 * setSelect moves it.
 */
package com.wellero.dqxt.ui.controller.cw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.VideoDetailModel;
import com.wellero.dqxt.ui.view.common.CommonRecyclViewAdapter;
import com.wellero.dqxt.ui.view.common.RecycleViewHolder;
import com.wellero.dqxt.untils.FormatUtils;

import java.util.List;

/**
 * 课件章节列表adapter，选中项高亮
 */

public class AdapterCwChapter extends CommonRecyclViewAdapter<VideoDetailModel.VodInfoBean> {

    public int select=0;

    public AdapterCwChapter(Context context, RecyclerView recyclerView, List mdatas, int mlayoutid) {
        super(context, recyclerView, mdatas, mlayoutid);
    }



    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, VideoDetailModel.VodInfoBean data, int position) {


        // Only RecycleViewHolder holders are filled; any other holder is left as it is.
        if(holder instanceof RecycleViewHolder){
            ((RecycleViewHolder)holder).setText(R.id.tv_chapter_title,""+data.getName())
                    .setText(R.id.tv_chapter_time, FormatUtils.setTime(data.getDuration()));

            // Every row is coloured on each bind, so a recycled view that once held the selection
            // is reset to the normal colour.
            if(select==position){
                ((RecycleViewHolder)holder).setTextColor(R.id.tv_chapter_title,  0xff6381db);
            }else {
                ((RecycleViewHolder)holder).setTextColor(R.id.tv_chapter_title, 0xff031c26);
            }
        }


    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }


    /**
     * Redraws all rows, so the old highlighted row loses its colour at the same time the new one
     * gains it.
     */
    public void setSelect(int t){
        select=t;
        notifyDataSetChanged();
    }

}
