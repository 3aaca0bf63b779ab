/*
 * Reuses MediaLearnActivity for the full comment list, changing only the title and the comment
 * type given to PlanCommentFragment.
 */
package com.wellero.dqxt.ui.plan;

import android.content.Intent;

import com.wellero.dqxt.R;

/**
 * 资料的全部评论，分页；同样可以写评论
 */
public class PlanCommentActivity extends MediaLearnActivity {

    public static void startAction(MediaLearnActivity activity, int ddid) {
        Intent intent = new Intent(activity, PlanCommentActivity.class);
        // Only the id is put in the Intent. The comment type comes from getCommentType.
        intent.putExtra(COMMENT_ID, ddid);
        activity.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_plan_comment;
    }

    @Override
    protected int getCommentType() {
        return PlanCommentFragment.COMMENTFROMALL;
    }
}
