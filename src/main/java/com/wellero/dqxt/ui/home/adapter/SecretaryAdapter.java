/*
 * Lists library files, choosing a document row or a video row for each item from its filetype.
 * getItemViewType and onCreateViewHolder first defer to BaseRecyclerAdapter; only when the base
 * returns 0 or null is the row type picked here, and each new row view gets the adapter itself as
 * click listener. DocumentHolder shows name, read count, size and a type icon. VideoHolder shows
 * counts, labels and a cover image, with the type block visible only when the adapter's type is
 * 10011.
 */
package com.wellero.dqxt.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;
import com.wellero.dqxt.untils.FormatUtils;

import java.util.List;

/**
 * 文库列表：filetype 1 为文档行，其他为课程行；type 10011 时课程行显示分类和业务标签
 */
public class SecretaryAdapter extends BaseRecyclerAdapter<FileModel> {
    /**
     * 全部、pdf、word、ppt、excel、pic、pic、txt 图标，按文档类型取下标（打开文档页也用）
     */
    public static final int[] ICON = {R.mipmap.document_all, R.mipmap.document_pdf, R.mipmap.document_word, R.mipmap.document_ppt, R.mipmap.document_excel, R.mipmap.document_pic, R.mipmap.document_pic, R.mipmap.document_txt};
    /**
     * Row view types are nonzero, because 0 from the base view type means the row is left to this
     * adapter.
     */
    private static final int TYPE_DOCUMENT = 1;
    private static final int TYPE_VIDEO = 2;
    private int type;

    public SecretaryAdapter(Context context, List<FileModel> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        if (viewType != 0) {
            return viewType;
        }
        // Any filetype other than 1 gets the video row.
        return mDatas.get(position).getFiletype() == 1 ? TYPE_DOCUMENT : TYPE_VIDEO;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // A non-null holder from the base is returned untouched and does not get this adapter's
        // click listener.
        if (null != holder) return holder;
        View view;
        if (viewType == TYPE_DOCUMENT) {
            view = mLayoutInflater.inflate(R.layout.item_recycleview_secretary_new, parent, false);
            holder = new DocumentHolder(view);
        } else {
            view = mLayoutInflater.inflate(R.layout.item_video, parent, false);
            holder = new VideoHolder(view);
        }
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * Null counts show as "0"; for example, num(null) gives "0" and num(12) gives "12".
     */
    private static String num(Integer n) {
        return n == null ? "0" : String.valueOf(n);
    }

    class DocumentHolder extends IViewHolder<FileModel> {

        DocumentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(FileModel item) {
            // A null read count or size shows "0"; otherwise the size goes through
            // FormatUtils.setBtoKB.
            setText(R.id.tv_secretary_new_title, item.getName())
                    .setText(R.id.tv_secretary_new_watch, num(item.getReadnum()))
                    .setText(R.id.tv_secretary_new_kb, item.getDocumentsize() == null ? "0" : FormatUtils.setBtoKB(item.getDocumentsize()));
            // documenttype is used directly as an index into ICON, so it must be 0 to 7; null uses
            // index 0.
            getView(R.id.img_secretary_new).setBackgroundResource(ICON[item.getDocumenttype() == null ? 0 : item.getDocumenttype()]);
        }
    }

    class VideoHolder extends IViewHolder<FileModel> {

        VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(FileModel item) {
            setText(R.id.tv_video_new_title, item.getName())
                    .setText(R.id.tv_video_new_watch, num(item.getReadnum()))
                    .setText(R.id.tv_video_new_collect, num(item.getCltnum()))
                    .setText(R.id.tv_video_new_comment, num(item.getCmmtnum()))
                    .setText(R.id.btn_video, item.getFiletypestr())
                    .setText(R.id.btn_video_type, item.getLebusiness());
            ImageLoaderUtils.display(context, (ImageView) getView(R.id.img_video_new), item.getResourceimg(), R.drawable.video);
            // The type and business labels show only for adapter type 10011; the teacher and
            // duration views are always hidden in this row.
            getView(R.id.rl_type).setVisibility(type == 10011 ? View.VISIBLE : View.GONE);
            getView(R.id.tv_video_new_teacher).setVisibility(View.GONE);
            getView(R.id.tv_video_time).setVisibility(View.GONE);
        }
    }
}
