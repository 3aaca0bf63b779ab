/*
 * Shows comments with name, content and time. A delete action appears only on the current user's
 * comments, and only when the adapter type is the course-comment type. A tap on delete passes the
 * comment's id to the listener set by the host; the adapter itself removes nothing.
 */
package com.wellero.dqxt.ui.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.liveroom.LiveCommentModel;
import com.wellero.dqxt.entity.type.CommentType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;
import com.wellero.dqxt.untils.Session;

import java.util.List;

/**
 * 评论列表，自己的评论可删除
 */
public class CommentAdapter extends BaseRecyclerAdapter<LiveCommentModel> {

    public interface DeleteListener {
        void onDelete(int dclid);
    }

    /**
     * Compared with CommentType.COMMENT's value; with any other type, delete is never shown.
     */
    private int type;
    private DeleteListener deleteListener;

    public CommentAdapter(Context context, List<LiveCommentModel> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder from the base adapter takes precedence; otherwise a comment row is inflated.
        IViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (null != holder) return holder;
        return new CommentHolder(mLayoutInflater.inflate(R.layout.item_comment, parent, false));
    }

    class CommentHolder extends IViewHolder<LiveCommentModel> {

        CommentHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(LiveCommentModel item) {
            setText(R.id.tv_comment_name, item.getUsername())
                    .setText(R.id.tv_comment_content, item.getContent())
                    .setText(R.id.tv_comment_time, item.getCreatetime());
            // 课程评论里只有自己的评论显示删除
            Integer userid = Session.initialize().user == null ? null : Session.initialize().user.getUserid();
            View delete = getView(R.id.tv_comment_delete);
            // Delete shows only when the type matches, a user is logged in and the user ids are
            // equal; a session with no user gives null here and hides it.
            boolean mine = type == CommentType.COMMENT.getValue() && userid != null && userid == item.getUserid();
            // Visibility is set on every bind because a recycled row may have shown delete for
            // another comment.
            delete.setVisibility(mine ? View.VISIBLE : View.GONE);
            // The listener field is read at click time, so a listener set after binding still
            // receives taps; with none set, a tap does nothing.
            delete.setOnClickListener(v -> {
                if (deleteListener != null) {
                    deleteListener.onDelete(item.getDucomid());
                }
            });
        }
    }
}
