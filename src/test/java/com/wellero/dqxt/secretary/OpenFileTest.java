/*
 * Tests opening library files. A @Before step prepares the Download folder on external storage.
 * open taps a file name in the library tab and launches the preview screen from the resulting
 * intent. One test previews a document, downloads it into that folder, and hands it to a viewer,
 * then taps a course to start the video screen. The other downloads a file the server lacks and
 * checks the failure state.
 */
package com.wellero.dqxt.secretary;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.wellero.dqxt.R;
import com.wellero.dqxt.ui.controller.cw.CourseNewActivity;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;
import com.wellero.dqxt.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A document of the library opens for preview and download; a course opens the video screen.
 */
public class OpenFileTest extends SecretaryTestCase {

    /**
     * Recreated before each test by downloadFolder.
     */
    private File download;

    @Before
    public void downloadFolder() {
        // the device's Download folder
        download = new File(Environment.getExternalStorageDirectory(), "Download");
        // mkdirs makes sure the download has a target folder; its result is ignored because the
        // folder may already exist.
        download.mkdirs();
    }

    private SecretaryOpenActivity open(MainActivity main, String name) {
        View list = main.findViewById(R.id.recy_secretary);
        tap(list, name);
        return launch(SecretaryOpenActivity.class, nextStarted(SecretaryOpenActivity.class));
    }

    @Test
    public void aDocumentShowsItsPreviewAndDownloadsAndACourseOpensTheVideoScreen() throws Exception {
        MainActivity main = libraryTab();
        SecretaryOpenActivity open = open(main, "智能工厂建设指南");
        WebView preview = (WebView) open.findViewById(R.id.wv_detail);
        // The preview loads the document's address on the server.
        waitFor(() -> "http://server.example/upload/doc/101.pdf".equals(shadowOf(preview).getLastLoadedUrl()));
        click(open, R.id.btn_file_download);
        // The open button becomes visible once the download has finished.
        waitFor(() -> open.findViewById(R.id.btn_file_open).getVisibility() == View.VISIBLE);
        // The saved name is the file id 101 followed by the document's name and extension.
        File file = new File(download, "101智能工厂建设指南.pdf");
        assertEquals("智能工厂建设指南：规划、实施、评估。", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // the downloaded file goes to an app that shows it
        click(open, R.id.btn_file_open);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer receives a content URI under the app's file provider, not a plain file path.
        assertEquals("content://com.wellero.dqxt.fileprovider/download/101%E6%99%BA%E8%83%BD%E5%B7%A5%E5%8E%82%E5%BB%BA%E8%AE%BE%E6%8C%87%E5%8D%97.pdf", view.getData().toString());
        // a file that is no document opens as a course
        tap(main.findViewById(R.id.recy_secretary), "工业互联网平台介绍");
        // A course in the list starts the video screen with its file id 103 as the dscid extra.
        assertEquals(103, nextStarted(CourseNewActivity.class).getIntExtra("dscid", -1));
    }

    @Test
    public void aFileTheServerLacksFailsTheDownloadAndOffersARetry() {
        SecretaryOpenActivity open = open(libraryTab(), "质量管理手册");
        click(open, R.id.btn_file_download);
        // A failed download shows the retry icon.
        waitFor(() -> open.findViewById(R.id.img_download_restart).getVisibility() == View.VISIBLE);
        assertEquals(open.getString(R.string.txt_download_failed), text(open.findViewById(R.id.tv_download)).trim());
        // The failed download leaves no file behind in the folder.
        assertFalse(new File(download, "102质量管理手册.docx").exists());
    }
}
