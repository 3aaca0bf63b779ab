/*
 * Tests the practice task screen under task 101. practice logs in, opens the screen for a practice
 * id and waits for a given text. upload taps upload and checks that a content-picking intent was
 * started for a result. It then feeds a file URI back as the chooser's answer. The tests cover
 * watching before any upload, a stored upload, the 1 MB size limit, and a teacher's evaluation of
 * practice 82. The server's practiceWorks array starts with one entry, and the index and size
 * checks rely on that.
 */
package com.wellero.dqxt.project;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.train.PracticeActicity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppTestCase {

    private PracticeActicity practice(int id, String shown) {
        login("zhangsan", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeActicity.class);
        intent.putExtra("id", id).putExtra("taskid", 101);
        PracticeActicity practice = launch(PracticeActicity.class, intent);
        waitFor(() -> text(practice.getWindow().getDecorView()).contains(shown));
        return practice;
    }

    /** Taps upload and picks the file as the system chooser would. */
    private static void upload(PracticeActicity practice, File file) {
        click(practice, R.id.ly_practice_upload);
        ShadowActivity shadow = shadowOf(practice);
        // The recorded intent-for-result keeps the request code. receiveResult needs it to route
        // the answer to the matching onActivityResult branch.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The result carries a file URI, and the screen reads the chosen file from it.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void anUploadIsStoredAndTheEvaluationWaitsForTheTeacher() throws Exception {
        PracticeActicity practice = practice(81, "车间安全隐患排查");
        click(practice, R.id.ly_practice_watch);
        // Before any upload, watching the document only shows a prompt toast.
        assertEquals("请先上传文档", ShadowToast.getTextOfLatestToast());

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "排查表.txt");
        Files.write(file.toPath(), "二号车间消防通道堵塞".getBytes(StandardCharsets.UTF_8));
        upload(practice, file);
        waitFor(() -> text(practice.getWindow().getDecorView()).contains("查看文档"));
        // The upload is appended after the existing work, at index 1.
        JsonObject work = server.array("practiceWorks").get(1).getAsJsonObject();
        assertEquals("排查表.txt", work.get("fileName").getAsString());
        // The server stores the file content Base64-encoded, so decoding it returns the original
        // UTF-8 text.
        assertEquals("二号车间消防通道堵塞", new String(Base64.getDecoder().decode(work.get("content").getAsString()), StandardCharsets.UTF_8));
        click(practice, R.id.ly_practice_watch);
        // Once a file exists, watching reports that no evaluation is there yet instead of asking
        // for an upload.
        assertEquals("老师还没有评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileOverTheSizeLimitIsNotSent() throws Exception {
        PracticeActicity practice = practice(81, "车间安全隐患排查");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.txt");
        // 1024 * 1024 + 1 is 1,048,577 zero bytes, one byte over 1 MB, so the limit is checked at
        // its exact edge.
        Files.write(file.toPath(), new byte[1024 * 1024 + 1]);
        upload(practice, file);
        assertEquals("文件不能超过1M", ShadowToast.getTextOfLatestToast());
        // Letting pending work finish before the size check makes sure no late request stored the
        // file.
        settle();
        assertEquals(1, server.array("practiceWorks").size());
    }

    @Test
    public void theTeachersEvaluationShows() {
        PracticeActicity practice = practice(82, "查看文档");
        click(practice, R.id.ly_practice_watch);
        // The dialog shows the score, the teacher's comment and the confirm button, each on its
        // own line.
        assertEquals("老师评价\n评分：4星\n流程清楚，组织机构还需细化\n确定\n", dialogText());
    }
}
