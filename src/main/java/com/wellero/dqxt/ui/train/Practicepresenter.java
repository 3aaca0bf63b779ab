/*
 * Runs a practice task screen: it loads the task, opens an uploaded file or lets the user pick one
 * to upload, and shows the teacher's rating. showUpLoad stores the size limit and starts a file
 * picker. The activity must forward its result to onActivityResult, which reads the file's name
 * and length, checks the limit, and uploads the file as a streamed multipart part. getData and a
 * successful upload both pass the returned task to setUpView. The limit applied is whichever the
 * latest showUpLoad stored.
 */
package com.wellero.dqxt.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;

import com.alnora.common.base.BasePresenter;
import com.alnora.common.rx.RxDataScriber;
import com.alnora.common.rx.RxResultHelper;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.TaskModel;
import com.wellero.dqxt.net.service.PracticeService;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * 实战任务：取任务，选文件上传，看老师的评价
 */
public class Practicepresenter implements BasePresenter {

    /**
     * Request code used to start the picker and checked in onActivityResult.
     */
    public static final int REQUEST_FILE = 1;

    private PracticeActicity mView;
    private PracticeService mService;
    /**
     * 上传文件的大小上限（M），0 不限
     */
    private int maxSize;

    @Inject
    public Practicepresenter(PracticeActicity view, PracticeService service) {
        mView = view;
        mService = service;
    }

    public void getData() {
        mService.getPractice(mView.getId(), mView.getTaskid())
                .compose(RxResultHelper.<TaskModel>handleResult())
                .subscribe(new RxDataScriber<TaskModel>() {
                    @Override
                    protected void _onNext(TaskModel task) {
                        mView.setUpView(task);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * 已上传的打开文档，没上传的选文件
     */
    public void showUpLoad(boolean hasUpload, String fileName, int wordStyle, int fileSize, String fileUrl) {
        if (hasUpload) {
            // An uploaded file is handed by URL to any app that handles ACTION_VIEW, and the
            // stored limit is left untouched.
            mView.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUrl)));
            return;
        }
        // Stored now because the size check runs later, in onActivityResult.
        maxSize = fileSize;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which the
        // upload reads from.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        mView.startActivityForResult(intent, REQUEST_FILE);
    }

    /**
     * 选好文件后上传
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and results without a URI are ignored silently.
        if (requestCode != REQUEST_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Fallback name when the provider gives no display name.
        String name = uri.getLastPathSegment();
        long length;
        // try-with-resources closes both the cursor and the descriptor; only the name and length
        // are kept.
        try (Cursor cursor = mView.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
             AssetFileDescriptor file = mView.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            length = file.getLength();
        } catch (IOException | RuntimeException e) {
            mView.showShortToast(R.string.txt_practice_read_fail);
            return;
        }
        // The limit is in megabytes: maxSize 5 allows up to 5 × 1024 × 1024 = 5242880 bytes, and
        // the long factors keep the product from overflowing int.
        if (maxSize > 0 && length > maxSize * 1024L * 1024L) {
            mView.showShortToast(mView.getString(R.string.txt_practice_too_big, maxSize));
            return;
        }
        // 文件在上传时才边读边发，不整个读进内存
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("multipart/form-data");
            }

            @Override
            public long contentLength() {
                // Reports the length measured above instead of reading the file to find it.
                return length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The stream is reopened on every write, so a retried request reads the file again
                // from the start.
                try (InputStream in = mView.getContentResolver().openInputStream(uri)) {
                    sink.writeAll(Okio.source(in));
                }
            }
        };
        mView.startProgressDialog();
        // The file is sent in form field "file", with the display name as its file name.
        mService.upload(mView.getId(), mView.getTaskid(), MultipartBody.Part.createFormData("file", name, body))
                .compose(RxResultHelper.<TaskModel>handleResult())
                .subscribe(new RxDataScriber<TaskModel>() {
                    @Override
                    protected void _onNext(TaskModel task) {
                        mView.stopProgressDialog();
                        mView.showShortToast(R.string.txt_practice_uploaded);
                        mView.setUpView(task);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopProgressDialog();
                        mView.showShortToast(message);
                    }
                });
    }

    /**
     * 评价：先要上传，老师评过才有；ratetype 2 为星级，其他为分数
     */
    public void showWatch(boolean hasEvaluate, boolean hasUpload) {
        // A missing upload is reported before a missing evaluation.
        if (!hasUpload) {
            mView.showShortToast(R.string.txt_practice_no_upload);
        } else if (!hasEvaluate) {
            mView.showShortToast(R.string.txt_practice_no_evaluate);
        } else {
            // Integer.valueOf(2).equals gives a null rate type the score text instead of throwing;
            // the getScoretype value is formatted into whichever string is chosen.
            String score = mView.getString(Integer.valueOf(2).equals(mView.getRateType())
                    ? R.string.txt_practice_star : R.string.txt_practice_score, mView.getScoretype());
            new AlertDialog.Builder(mView)
                    .setTitle(R.string.title_practice_evaluate)
                    .setMessage(score + "\n" + mView.getNote())
                    .setPositiveButton(R.string.btn_confirm, null)
                    .show();
        }
    }
}
