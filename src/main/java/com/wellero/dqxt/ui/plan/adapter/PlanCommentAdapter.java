/*
 * Recycler adapter for comment rows, each filled from a PubCommentBean with the author name,
 * creation time and text.
 */
package com.wellero.dqxt.ui.plan.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.bean.PubCommentBean;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;

import java.util.List;

/**
 * 评论列表：写的人、时间、内容；长按回调 OnItemLongClickListener
 */
public class PlanCommentAdapter extends BaseRecyclerAdapter<PubCommentBean> {

    public PlanCommentAdapter(Activity context, List<PubCommentBean> datas) {
        super(context, datas);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base adapter is asked first; a comment row is inflated only when it hands back null.
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder == null) {
            // The row is inflated with attachToRoot false, so the RecyclerView attaches it itself.
            holder = new CommentHolder(mLayoutInflater.inflate(R.layout.item_comment, parent, false));
            // The adapter itself is the long-click listener, so long presses on any comment row
            // are routed through it.
            holder.itemView.setOnLongClickListener(this);
        }
        return holder;
    }

    static class CommentHolder extends IViewHolder<PubCommentBean> {

        CommentHolder(android.view.View itemView) {
            super(itemView);
        }

        @Override
        public void setData(PubCommentBean data) {
            setText(R.id.tv_comment_name, data.getUsername());
            setText(R.id.tv_comment_time, data.getCreatetime());
            setText(R.id.tv_comment_content, data.getContent());
        }
    }
}
