/*
 * Tests the course video screen opened from the library tab. course taps the course in the tab and
 * builds the screen through an ActivityController. It keeps the controller in a field so a test
 * and the @After step can drive the lifecycle, then waits for the chapters. playing reads the
 * screen's private path field by reflection. comment finds a stored comment by its content in
 * datumComments, returning null when none matches. The tests check which file each chapter plays,
 * adding and deleting a comment, toggling collect, and the play record saved when the screen is
 * left.
 */
package com.wellero.dqxt.secretary;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course video screen opened from the library tab: chapters, comments, collect, play record.
 */
public class CourseTest extends SecretaryTestCase {

    /**
     * Stays null in a test that never opens the course, and leave checks for that.
     */
    private ActivityController<CourseNewActivity> controller;

    /** Opens the course from the tab and waits for its chapters. */
    private CourseNewActivity course() {
        View list = libraryTab().findViewById(R.id.recy_secretary);
        tap(list, "工业互联网平台介绍");
        Intent intent = nextStarted(CourseNewActivity.class);
        // The controller is kept, rather than only launching the screen, so the test can later
        // pause, stop and destroy it and trigger the record save.
        controller = Robolectric.buildActivity(CourseNewActivity.class, intent).setup();
        CourseNewActivity course = controller.get();
        waitFor(() -> text(course.findViewById(R.id.rcy_chapters)).contains("第二章 应用案例"));
        return course;
    }

    /** Leaves the screen (its play-record timer stops). */
    @After
    public void leave() {
        // Skips a screen the test already destroyed itself, as the collect test does.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The file the screen hands to its player (the player stand-in decodes nothing, so shows no file). */
    private static String playing(CourseNewActivity course) throws Exception {
        // The path field is read directly, since the player shows nothing that a text check could
        // use.
        Field path = CourseNewActivity.class.getDeclaredField("path");
        path.setAccessible(true);
        return (String) path.get(course);
    }

    private JsonObject comment(String content) {
        for (com.google.gson.JsonElement e : server.array("datumComments")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        // Returning null when no content matches is how the delete test proves the stored comment
        // is gone.
        return null;
    }

    @Test
    public void chaptersPlayTheBestFileAndACommentIsAddedAndDeleted() throws Exception {
        CourseNewActivity course = course();
        assertTrue(text(course.findViewById(R.id.ly_content)).contains("工业互联网平台介绍"));
        // the high definition file of the first chapter before the standard one
        assertEquals("http://video.example/601_hd.mp4", playing(course));
        tap(course.findViewById(R.id.rcy_chapters), "第二章 应用案例");
        // For the second chapter, the chosen path is its standard file.
        assertEquals("http://video.example/602.mp4", playing(course));

        View comments = course.findViewById(R.id.irv_comment);
        waitFor(() -> text(comments).contains("讲得很清楚"));
        // another user's comment offers no delete
        assertFalse(text(comments).contains(course.getString(R.string.txt_delete)));
        click(course, R.id.ly_comment_input);
        // The comment input lives in a popup window, not in the activity's layout. It is reached
        // through the application's latest popup.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText edit = (EditText) input.findViewById(R.id.tv_comment_input);
        edit.setText("很有帮助");
        // The comment is sent through the keyboard's send action, not a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> text(comments).contains("很有帮助"));
        JsonObject stored = comment("很有帮助");
        assertEquals(1, stored.get("userid").getAsInt());
        // The comment is tied to file 103, the course's file id, and to user 1, the logged-in
        // account.
        assertEquals(103, stored.get("dcsid").getAsInt());

        // Only the tester's own new comment offers a delete label, so the tap deletes that one.
        tap(comments, course.getString(R.string.txt_delete));
        waitFor(() -> !text(comments).contains("很有帮助"));
        assertNull(comment("很有帮助"));
        assertTrue(text(comments).contains("讲得很清楚"));
    }

    @Test
    public void collectTogglesAndThePlayPositionIsSavedOnLeaving() {
        CourseNewActivity course = course();
        click(course, R.id.ly_collect);
        waitFor(() -> course.getString(R.string.key_collect).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray collects = server.array("datumCollects");
        assertEquals(1, collects.size());
        assertEquals(103, collects.get(0).getAsJsonObject().get("dcsid").getAsInt());
        click(course, R.id.ly_collect);
        waitFor(() -> course.getString(R.string.key_uncollect).equals(ShadowToast.getTextOfLatestToast()));
        // The same array object drops to zero, so the server removed the collect record in place.
        assertEquals(0, collects.size());

        // forty seconds of the first chapter, then the screen is left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        // Destroying the screen stops its timer and sends the play record; the wait covers that
        // request.
        controller.pause().stop().destroy();
        waitFor(() -> server.array("datumPlayRecords").size() == 1);
        JsonObject record = server.array("datumPlayRecords").get(0).getAsJsonObject();
        // The record names course 503 and the first chapter's video 601. Its time of 40 matches
        // the forty seconds idled above.
        assertEquals(503, record.get("cwid").getAsInt());
        assertEquals(601, record.get("vvid").getAsInt());
        assertEquals(40, record.get("time").getAsInt());
    }
}
