/*
 * Tests the comments on learning material 201 against the fake server's planComments array, which
 * the tests change directly. learn logs in, opens the learning page for that material and waits
 * until the comment list shows a given text. comments reads the rendered text of that list. One
 * test adds stored comments to check the two-item preview and the paged full list. The other
 * writes a comment, checks which comments offer deletion, and deletes the tester's own.
 */
package com.wellero.dqxt.plan;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.plan.MediaLearnActivity;
import com.wellero.dqxt.ui.plan.PlanCommentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 2000dp screen height gives the lists room to lay out the rows the tests read or long-press.
 * Rows outside the laid-out area would have no view holder.
 */
@Config(qualifiers = "h2000dp")
public class PlanCommentTest extends AppTestCase {

    /** The comments of the material 201 as the learning page shows them (two newest and "more"). */
    private MediaLearnActivity learn(String shown) {
        login("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaLearnActivity.class);
        intent.putExtra(MediaLearnActivity.COMMENT_ID, 201);
        MediaLearnActivity learn = launch(MediaLearnActivity.class, intent);
        // Comments arrive asynchronously, so the page is only returned once the expected text is
        // on screen.
        waitFor(() -> comments(learn).contains(shown));
        return learn;
    }

    private static String comments(MediaLearnActivity activity) {
        return text(activity.findViewById(R.id.irv_task_comment));
    }

    @Test
    public void thePreviewShowsTwoAndMoreOpensAllCommentsPageByPage() {
        // The array starts with three comments, so the nine copies added below make twelve in all.
        JsonArray stored = server.array("planComments");
        for (int i = 1; i <= 9; i++) {
            // Each copy is a deep copy of the first comment. Changing a shared object would
            // rewrite the original and every other entry at once.
            JsonObject comment = stored.get(0).getAsJsonObject().deepCopy();
            comment.addProperty("dlcid", 10 + i);
            comment.addProperty("content", "补充意见" + i);
            stored.add(comment);
        }
        // The last copy, 补充意见9, is the newest, so the preview is ready once it shows.
        MediaLearnActivity learn = learn("补充意见9");
        // the preview holds the two newest only
        assertTrue(comments(learn).contains("补充意见8"));
        assertFalse(comments(learn).contains("补充意见7"));
        learn.findViewById(R.id.tv_comment_more).performClick();

        // The full-list screen is launched from the intent the "more" tap produced, so it receives
        // the same material id.
        PlanCommentActivity all = (PlanCommentActivity) launch(PlanCommentActivity.class, nextStarted(PlanCommentActivity.class));
        // ten a page: the last two of twelve come with the second page
        waitFor(() -> comments(all).contains("指南写得很实用"));
        assertTrue(comments(all).contains("补充意见1") && comments(all).contains("期待更多案例"));
    }

    @Test
    public void aCommentIsWrittenAndOnlyItsWriterDeletesIt() {
        MediaLearnActivity learn = learn("第三章值得细读");
        click(learn, R.id.ly_input);
        assertEquals(View.VISIBLE, learn.findViewById(R.id.ly_input_box).getVisibility());
        type(learn, R.id.et_input, "已读完");
        click(learn, R.id.btn_send);
        waitFor(() -> comments(learn).contains("已读完"));
        // The new comment is appended after the three originals, at index 3. Its userid 1 is the
        // id of the account logged in by learn.
        JsonObject written = server.array("planComments").get(3).getAsJsonObject();
        assertEquals("已读完", written.get("content").getAsString());
        assertEquals(1, written.get("userid").getAsInt());

        // lisi's comment: no dialog
        longPress(learn, 1);
        // An empty dialog text means the long press opened no dialog at all.
        assertEquals("", dialogText());
        // one's own, newest first: deleted after the confirmation
        longPress(learn, 0);
        assertTrue(dialogText().contains("确定删除该评论吗？"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_positive).performClick();
        waitFor(() -> !comments(learn).contains("已读完"));
        // The count is back to the three originals, so the comment was removed on the server and
        // not only from the list.
        assertEquals(3, server.array("planComments").size());
    }

    /** Long-presses the row at the position of the list (after the refresh header). */
    private static void longPress(MediaLearnActivity activity, int position) {
        // Idling first runs pending layout so the row's view holder exists. Idling after processes
        // whatever the long click started.
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.irv_task_comment);
        // The adapter shifts rows by one for the refresh header, so list row 0 is adapter position
        // 1.
        list.findViewHolderForAdapterPosition(position + 1).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
