/*
 * RecyclerView adapter over FileModel for the recent-study list, built on CommonRecyclViewAdapter,
 * which calls convert() for each row. Document rows get a title, read count, size and type icon.
 * Other rows get a title, counts, an image loaded with a video placeholder and, when activityId is
 * 10001, a formatted duration.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.untils.FormatUtils;

import java.util.List;

/**
 * 最近学习列表
 */

public class AdapterRecordList extends CommonRecyclViewAdapter<FileModel> {
    /**
     * Defaults to 0; the duration label is written only when this equals 10001.
     */
    int activityId;
    /**
     * Indexed by getDocumenttype(), so that value must lie between 0 and 7. Entries 5 and 6 share
     * one icon.
     */
    int[] listImg={R.mipmap.document_all,R.mipmap.document_pdf,
            R.mipmap.document_word,R.mipmap.document_ppt,R.mipmap.document_excel,
            R.mipmap.document_pic,R.mipmap.document_pic,R.mipmap.document_txt};
    public AdapterRecordList(Context context, RecyclerView recyclerView, List<FileModel> mdatas, int mlayoutid) {
        super(context, recyclerView, mdatas, mlayoutid);
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, FileModel model, int position) {
        // Filetype 1 is bound as a document row, any other filetype as a video row.
        if (holder instanceof CommonRecyclViewAdapter.RecycleViewHolder) {
            // 文档列表
            if(model.getFiletype()==1){
                (((RecycleViewHolder) holder).setText(R.id.tv_secretary_new_title, model.getName()))
                        .setText(R.id.tv_secretary_new_watch, model.getReadnum()+"")
                        .setText(R.id.tv_secretary_new_kb,model.getDocumentsize()+"")
                        .setBackgroundResource(R.id.img_secretary_new,listImg[model.getDocumenttype()]);
            }else{

            ((RecycleViewHolder) holder).setText(R.id.tv_video_new_title, model.getName())
                    .setText(R.id.tv_video_new_watch, model.getReadnum() + "")
                    .setText(R.id.tv_video_new_collect, model.getCltnum() + "")
                    .setImageLoder(R.id.img_video_new, model.getResourceimg(), mContext,R.drawable.video)
                    .setText(R.id.tv_video_new_comment, model.getCmmtnum() + "");
            // For any other activityId the tv_video_time text is not touched, so a recycled holder
            // keeps whatever it showed before.
            if(activityId==10001){
                ((RecycleViewHolder) holder).setText(R.id.tv_video_time, FormatUtils.setCwTime(model.getDuration()));
            }

            }
        }


    }

    /**
     item点击事件
     */
    @Override
    public void setOnItemClickListener(CommonRecyclViewAdapter.OnItemClickListener listener){
        // Only delegates to the base class, as does the load-more override below.
        super.setOnItemClickListener(listener);
    }
    @Override
    public void setOnLoadMoreListener(CommonRecyclViewAdapter.OnloadMoreListener listener){
        super.setOnLoadMoreListener(listener);
    }
}
