/*
 * Previews a document and downloads it to the Download folder of external storage for
 * SecretaryOpenActivity. The constructor chooses the preview: document types 5 and 6 load the
 * view's image URL into its image view, and any other type asks the server for a preview URL by
 * ddid. Four download methods each rebuild the file field, set fileSuffix from a
 * PDFDownloadBundle, pick a target path and enqueue their own download request. All of them use a
 * callback from getCallback, which reports progress and copies the response body to that path.
 */
package com.wellero.dqxt.ui.controller.secretary.presenter;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.alnora.common.base.BasePresenter;
import com.alnora.common.imgsel.ResponseInfo;
import com.alnora.common.net.Api;
import com.alnora.common.net.ApiType;
import com.alnora.common.utils.LogUtils;
import com.alnora.common.utils.imageloader.ImageLoaderUtils;
import com.wellero.dqxt.entity.model.FileModel;
import com.wellero.dqxt.entity.model.PDFDownloadBundle;
import com.wellero.dqxt.net.api.RetrofitCallback;
import com.wellero.dqxt.net.service.DownLoadService;
import com.wellero.dqxt.ui.controller.secretary.SecretaryOpenActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SecretaryOpenPresenter implements BasePresenter {
    private SecretaryOpenActivity mView;

    /**
     * Set by switchFileType and read by downloadFromOther for the save path. A type outside 1 to 7
     * leaves it as it was, which is null before any download.
     */
    private String fileSuffix;
    private FileModel file = null;

    @Inject
    public SecretaryOpenPresenter(SecretaryOpenActivity view, int ddid) {
        mView = view;
        // A ddid of 0 skips the preview completely.
        if (ddid != 0) {
            // Types 5 and 6 are the ones switchFileType maps to jpg and png, so they are shown as
            // images; with an empty imgurl nothing is shown.
            if (mView.pdfbl.getDocumenttype() == 6 || mView.pdfbl.getDocumenttype() == 5) {
                if (!TextUtils.isEmpty(mView.imgurl)) {
                    mView.imgDetail.setVisibility(View.VISIBLE);
                    mView.wvDetail.setVisibility(View.GONE);
                    ImageLoaderUtils.display(mView, mView.imgDetail, mView.imgurl);
                    mView.displayPreview("");
                }
            } else {
                // displayPreview is called only when a body exists and contains previewURL; any
                // other response, or a failure, calls nothing on the view.
                Api.getApi(ApiType.DOMAIN, DownLoadService.class)
                        .preview(ddid)
                        .enqueue(new Callback<ResponseInfo<JsonObject>>() {
                            @Override
                            public void onResponse(Call<ResponseInfo<JsonObject>> call, Response<ResponseInfo<JsonObject>> response) {
                                if (response.body() != null && response.body().getBody() != null
                                        && response.body().getBody().has("previewURL")) {
                                    mView.displayPreview(response.body().getBody().get("previewURL").getAsString());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseInfo<JsonObject>> call, Throwable t) {

                            }
                        });
            }

        }
    }

    public void downloadFromO2O(String url, PDFDownloadBundle fdpbl) {
        file = new FileModel();
        file.setName(fdpbl.getName());
        file.setDocumenttype(fdpbl.getDocumenttype());
        file.setDocumentsize(fdpbl.getDocumentsize());
        switchFileType(fdpbl);
        // Only the last path segment of the name, with spaces removed, is kept, and no suffix is
        // added: "My Doc.pdf" saves as .../Download/MyDoc.pdf, and "a/b c" saves as
        // .../Download/bc.
        String filepath = Environment.getExternalStorageDirectory() + "/Download/"
                + new File(file.getName().replaceAll(" ", "")).getName();
        RetrofitCallback<ResponseBody> callback = getCallback(filepath);
        Api.getApi(ApiType.DOMAIN, DownLoadService.class)
                .download(url)
                .enqueue(callback);
    }

    /**
     * Same flow as downloadFromO2O, but the server picks the file by ids. The request passes gaid
     * before gstid, the reverse of this method's parameter order.
     */
    public void downloadFromUPlan(PDFDownloadBundle fdpbl, Integer ddid, Integer gstid, Integer gaid) {
        file = new FileModel();
        file.setName(fdpbl.getName());
        file.setDocumenttype(fdpbl.getDocumenttype());
        switchFileType(fdpbl);
        String filepath = Environment.getExternalStorageDirectory() + "/Download/"
                + new File(file.getName().replaceAll(" ", "")).getName();
        RetrofitCallback<ResponseBody> callback = getCallback(filepath);
        Api.getApi(ApiType.DOMAIN, DownLoadService.class)
                .download(ddid, gaid, gstid)
                .enqueue(callback);
    }

    /**
     * Same flow again, with the file chosen by ddid and putid.
     */
    public void downloadFromPublicUPlan(PDFDownloadBundle fdpbl, Integer ddid, Integer putid) {
        file = new FileModel();
        file.setName(fdpbl.getName());
        file.setDocumenttype(fdpbl.getDocumenttype());
        switchFileType(fdpbl);
        String filepath = Environment.getExternalStorageDirectory() + "/Download/"
                + new File(file.getName().replaceAll(" ", "")).getName();
        RetrofitCallback<ResponseBody> callback = getCallback(filepath);
        Api.getApi(ApiType.DOMAIN, DownLoadService.class)
                .download(ddid, putid)
                .enqueue(callback);
    }

    public void downloadFromOther(PDFDownloadBundle fdpbl) {
        file = new FileModel();
        file.setDcsid(fdpbl.getDcsid());
        file.setName(fdpbl.getName());
        file.setDocumenttype(fdpbl.getDocumenttype());
        file.setDocumenturl(fdpbl.getDocumenturl());
        file.setDocumentsize(fdpbl.getDocumentsize());
        switchFileType(fdpbl);
        // Unlike the other three methods, this one uses savePath, which prefixes dcsid and appends
        // fileSuffix, so switchFileType must run before it.
        String filepath = savePath(file.getDcsid(), file.getName(), fileSuffix);
        RetrofitCallback<ResponseBody> callback = getCallback(filepath);
        Api.getApi(ApiType.DOMAIN, DownLoadService.class)
                .download(fdpbl.getDdid())
                .enqueue(callback);
    }

    /**
     * Where downloadFromOther saves a document, under Download.
     */
    public static String savePath(Integer dcsid, String name, String suffix) {
        // Example: dcsid 12, name "Q1 Report" and suffix pdf give .../Download/12Q1Report.pdf;
        // getName keeps only what follows the last separator in the joined name.
        return Environment.getExternalStorageDirectory() + "/Download/"
                + new File(dcsid + name.replaceAll(" ", "") + "." + suffix).getName();
    }

    @NonNull
    public RetrofitCallback<ResponseBody> getCallback(final String filepath) {
        return new RetrofitCallback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                mView.downOnErr();
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Multiplying before dividing keeps the percentage whole in long arithmetic: 512
                // of 2048 bytes gives 100*512/2048 = 25.
                mView.proLoading.setProgress((int) (100 * progress / total));
            }

            @Override
            public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                FileOutputStream fos = null;
                BufferedInputStream bis = null;
                try {
                    LogUtils.loge("开始下载");
                    mView.proLoading.setVisibility(View.VISIBLE);
                    is = response.body().byteStream();
                    File file = new File(filepath);
                    fos = new FileOutputStream(file);
                    bis = new BufferedInputStream(is);
                    // Copies in 1 KB chunks. read returns -1 at end of stream and may fill less
                    // than the buffer, so only len bytes are written each pass.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    bis.close();
                    is.close();
                    // Called only after every stream is closed. If an IOException occurs, the
                    // partial file is removed and downOnErr is called instead.
                    mView.downloadFinished();
                    LogUtils.loge("下载完成");
                } catch (IOException e) {
                    e.printStackTrace();
                    // The output stream is closed before the delete, so the file is no longer held
                    // open when it is removed.
                    closeQuietly(fos);
                    new File(filepath).delete();
                    mView.downOnErr();
                } finally {
                    // The finally block also runs for exceptions other than IOException and closes
                    // whatever was opened. closeQuietly ignores any IOException raised by closing
                    // a stream a second time after the normal path.
                    closeQuietly(fos);
                    closeQuietly(bis);
                    closeQuietly(is);
                }
            }
        };
    }

    /**
     * Accepts null so it can be called on streams that were never opened, and swallows close
     * failures so cleanup goes on.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Maps document types 1 to 7 to file extensions; there is no default case.
     */
    public void switchFileType(PDFDownloadBundle fdpbl) {
        switch (fdpbl.getDocumenttype()) {
            case 1:
                fileSuffix = "pdf";
                break;
            case 2:
                fileSuffix = "docx";
                break;
            case 3:
                fileSuffix = "pptx";
                break;
            case 4:
                fileSuffix = "xlsx";
                break;
            case 5:
                fileSuffix = "jpg";
                break;
            case 6:
                fileSuffix = "png";
                break;
            case 7:
                fileSuffix = "txt";
                break;
        }
    }

}
