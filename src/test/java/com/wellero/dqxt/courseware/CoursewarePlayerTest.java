/*
 * Checks that the single-screen courseware player shows its detail, chapters and comments, reports
 * what is played, handles likes and collects, and stores a comment. player() logs in, opens the
 * centre, taps the seeded courseware and waits until its chapters show. After each action the test
 * reads the server arrays cwProgress, cwLikes, cwCollects and cwComments to see what the app sent.
 * count() narrows those arrays to one user on courseware 1.
 */
package com.wellero.dqxt.courseware;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.home.StudyCoursewareActivity;
import com.wellero.video.CoursewareDetailActivity;
import com.wellero.video.CoursewareEvaluateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen, so that every chapter and comment row is laid out and can be read by text().
 */
@Config(qualifiers = "h1600dp")
public class CoursewarePlayerTest extends AppTestCase {

    /** Logs in, opens the courseware centre and the player of 安全生产法解读. */
    private CoursewareDetailActivity player() {
        login("zhangsan", "123456");
        StudyCoursewareActivity centre = launch(StudyCoursewareActivity.class, new Intent(RuntimeEnvironment.getApplication(), StudyCoursewareActivity.class));
        tap(centre.findViewById(R.id.listview_studycourseware), "安全生产法解读");
        CoursewareDetailActivity player = launch(CoursewareDetailActivity.class, nextStarted(CoursewareDetailActivity.class));
        waitFor(() -> text(player.findViewById(R.id.detail)).contains("01\n总则"));
        return player;
    }

    /**
     * Counts the entries of a server array that match the given userid and have cwid 1; an element
     * that lacks either field makes getAsInt fail.
     */
    private int count(String name, int userid) {
        int n = 0;
        for (JsonElement e : server.array(name)) {
            JsonObject o = e.getAsJsonObject();
            n += o.get("userid").getAsInt() == userid && o.get("cwid").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void thePlayerShowsTheDetailChaptersAndCommentsAndReportsWhatIsPlayed() {
        CoursewareDetailActivity player = player();
        // The parent of the name view holds the name, hours and credits, type and summary, and
        // text() returns them one per line.
        assertEquals("安全生产法解读\n学时：2      学分：1\n类型：单分屏\n简介：安全生产法的主要条款\n", text((View) player.findViewById(R.id.tv_coursewaredetail_cwname).getParent()));
        assertEquals("01\n总则\n02\n生产经营单位的安全生产保障\n", text(player.findViewById(R.id.listview_coursewaredetail_chapter)));
        // The comments tab loads its list when opened, so the seeded comment is waited for after
        // the click.
        click(player, R.id.ly_coursewaredetail_evaluate);
        waitFor(() -> text(player.findViewById(R.id.listview_coursewaredetail_evaluate)).contains("李四        2018-03-05 09:30\n讲得很清楚"));
        // the video is ready when the buffering spinner goes: play it for a second
        ViewGroup video = player.findViewById(R.id.mediaview);
        // By this layout's order, child 2 of the media view is the buffering spinner and child 1
        // the play control; the spinner turning INVISIBLE is taken as ready.
        waitFor(() -> video.getChildAt(2).getVisibility() == View.INVISIBLE);
        video.getChildAt(1).performClick();
        // Advancing the main looper by one second gives the player time to report; the report is
        // asynchronous, so the array size is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> server.array("cwProgress").size() == 1);
        JsonObject progress = server.array("cwProgress").get(0).getAsJsonObject();
        // The whole stored record is compared: user 1, courseware 1 and chapter index 0, with no
        // other fields.
        assertEquals("{\"userid\":1,\"cwid\":1,\"csindex\":0}", progress.toString());
    }

    @Test
    public void aLikeAndACollectChangeTheServersStateAndALikeCountsOnce() {
        CoursewareDetailActivity player = player();
        // The seeded count is 1; a like shows 2 on screen and adds one server record.
        assertEquals("赞\n1\n", text(player.findViewById(R.id.cwdetail_ly_attention)));
        click(player, R.id.cwdetail_ly_attention);
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞\n2\n", text(player.findViewById(R.id.cwdetail_ly_attention)));
        assertEquals(1, count("cwLikes", 1));
        // A second like is refused with a toast and leaves one record, so a user's like counts
        // once.
        click(player, R.id.cwdetail_ly_attention);
        waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("cwLikes", 1));

        click(player, R.id.cwdetail_ly_collect);
        waitFor(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("cwCollects", 1));
        // Collect toggles: the second click removes the record, and the count drops back to 0.
        click(player, R.id.cwdetail_ly_collect);
        waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("cwCollects", 1));
    }

    @Test
    public void aCommentIsStored() {
        CoursewareDetailActivity player = player();
        click(player, R.id.ly_coursewaredetail_evaluate);
        click(player, R.id.img_coursewaredetail_evaluate);
        CoursewareEvaluateActivity evaluate = launch(CoursewareEvaluateActivity.class, nextStarted(CoursewareEvaluateActivity.class));
        type(evaluate, R.id.edt_cwevaluate, "案例很实用");
        click(evaluate, R.id.tv_cwevaluate_sub);
        // The comment screen finishing marks success, and only then is the toast read.
        waitFor(evaluate::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Index 1, because one seeded comment already sits at index 0; the new entry carries the
        // session user's name and courseware id 1.
        JsonObject comment = server.array("cwComments").get(1).getAsJsonObject();
        assertEquals("案例很实用", comment.get("CMT_CONTENT").getAsString());
        assertEquals("张三", comment.get("CMT_USRNAME").getAsString());
        assertEquals(1, comment.get("cwid").getAsInt());
    }
}
