/*
 * Binds FileModel rows in a RecyclerView through CommonRecyclViewAdapter and picks one of three
 * layouts for each item. offerMultiItemViewType maps filetype 1 to the document row; for other
 * filetypes, the activityId given at construction chooses between item_recycle_main (10001) and
 * item_video, and getLayoutId turns that type into a layout. convert repeats the same branching to
 * fill the views, so the two must stay in step, or a row would be bound to ids from a different
 * layout. Null counts are shown as "0".
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.untils.FormatUtils;

import java.util.List;

public class AdapterSecretaryList extends CommonRecyclViewAdapter<FileModel> {
    /**
     * 全部、pdf、word、ppt、excel、pic、pic、txt 图标，按文档类型取下标
     */
    int listImg[] = new int[]{R.mipmap.document_all, R.mipmap.document_pdf, R.mipmap.document_word, R.mipmap.document_ppt, R.mipmap.document_excel, R.mipmap.document_pic, R.mipmap.document_pic, R.mipmap.document_txt};

    /**
     * Screen identifier; the value 10001 switches non-document items to item_recycle_main and its
     * binding.
     */
    int activityId;

    public AdapterSecretaryList(Context context, RecyclerView recyclerView, List<FileModel> mdatas, IMulItemViewType<FileModel> mulItemViewType, int mlayoutid, int activityId) {
        super(context, recyclerView, mdatas, mulItemViewType, mlayoutid, activityId);
        // It is kept here as well as passed to the superclass because convert and the view-type
        // callbacks read this field.
        this.activityId = activityId;
    }

    @Override
    public void convert(Context mContext, RecyclerView.ViewHolder holder, FileModel mData, int position) {

        // Only RecycleViewHolder instances are bound; any other holder is left unchanged.
        if (holder instanceof RecycleViewHolder) {
            // Document rows get their size through FormatUtils.setBtoKB and an icon from listImg
            // indexed by document type. A null type falls back to index 0, the document_all icon.
            if (mData.getFiletype() == 1) {
                ((RecycleViewHolder) holder).setText(R.id.tv_secretary_new_title, mData.getName())
                        .setText(R.id.tv_secretary_new_watch, mData.getReadnum() == null ? "0" : "" + mData.getReadnum())
                        .setText(R.id.tv_secretary_new_kb, mData.getDocumentsize() == null ? "0" : FormatUtils.setBtoKB(mData.getDocumentsize()))
                        .setBackgroundResource(R.id.img_secretary_new, listImg[mData.getDocumenttype() == null ? 0 : mData.getDocumenttype()]);
            } else {
                // This check must match getItemViewType. With 10001, the holder came from
                // item_recycle_main and is bound through tv_title, tv_creattime and a rounded
                // iv_video image. Otherwise it is an item_video row: the type and business labels
                // appear only when their strings are non-null, and the teacher and time views are
                // hidden.
                if (activityId == 10001) {
                    ((RecycleViewHolder) holder).setText(R.id.tv_title, mData.getName())
                            .setText(R.id.tv_creattime, FormatUtils.setCwTime(mData.getDuration()))
                            .setRoundImageLoder(R.id.iv_video, mData.getResourceimg(), mContext, R.drawable.video, 1.0F)
                            .setText(R.id.tv_video_new_watch, mData.getReadnum() == null ? "0" : "" + mData.getReadnum())
                            .setText(R.id.tv_video_new_collect, mData.getCltnum() == null ? "0" : "" + mData.getCltnum())
                            .setText(R.id.tv_video_new_comment, mData.getCmmtnum() == null ? "0" : "" + mData.getCmmtnum());


                } else {
                    ((RecycleViewHolder) holder).setText(R.id.tv_video_new_title, mData.getName())
                            .setText(R.id.tv_video_new_watch, mData.getReadnum() == null ? "0" : "" + mData.getReadnum())
                            .setText(R.id.tv_video_new_collect, mData.getCltnum() == null ? "0" : "" + mData.getCltnum())
                            .setImageLoder(R.id.img_video_new, mData.getResourceimg(), mContext, R.drawable.video)
                            .setText(R.id.tv_video_new_comment, mData.getCmmtnum() == null ? "0" : "" + mData.getCmmtnum())
                            .setVisible(R.id.rl_type, true)
                            .setVisible(R.id.tv_video_new_teacher, false)
                            .setText(R.id.btn_video, mData.getFiletypestr())
                            .setText(R.id.btn_video_type, mData.getLebusiness())
                            .setVisible(R.id.btn_video_type, mData.getLebusiness() != null)
                            .setVisible(R.id.btn_video, mData.getFiletypestr() != null)
                            .setVisible(R.id.tv_video_time, false);
                }
            }

        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public void setOnLoadMoreListener(OnloadMoreListener listener) {
        super.setOnLoadMoreListener(listener);
    }


    @Override
    protected IMulItemViewType<FileModel> offerMultiItemViewType() {
        return new IMulItemViewType<FileModel>() {
            // There are three layouts, although the type numbers returned are 0, 1 and 10001
            // rather than 0 to 2.
            @Override
            public int getViewTypeCount() {//3个类型布局
                return 3;
            }

            @Override
            public int getItemViewType(int position, FileModel mModel) {
                // For example, a model with filetype 2 gets type 10001 when activityId is 10001
                // and type 1 otherwise. Filetype 1 always gives 0, whatever the activityId.
                int viewType;
                if (mModel.getFiletype() == 1)
                    viewType = 0;
                else {
                    if (activityId == 10001)
                        viewType = 10001;
                    else
                        viewType = 1;
                }
                return viewType;
            }

            @Override
            public int getLayoutId(int viewType) {//根据type选择不同的布局
                int id;
                // Any type other than 0 and 10001 falls through to item_video, so type 1 and any
                // unexpected value share that layout.
                if (viewType == 0)
                    id = R.layout.item_recycleview_secretary_new;
                else if (viewType == 10001)
                    id = R.layout.item_recycle_main;
                else
                    id = R.layout.item_video;
                return id;
            }
        };
    }


}
