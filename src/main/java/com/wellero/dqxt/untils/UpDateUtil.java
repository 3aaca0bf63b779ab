/*
 * Handles an app update in one of three ways: opening a URL in whatever app views it, queueing the
 * package download with the system DownloadManager, or recording one version to ignore in
 * preferences.
 */
package com.wellero.dqxt.untils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alnora.common.utils.PrefUtils;
import com.wellero.dqxt.entity.model.UpdateModel;

/**
 * 版本更新
 */
public class UpDateUtil {

    /**
     * 到应用市场更新
     */
    public static void downMarket(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 下载安装包
     */
    public static void doUpdate(Context context, UpdateModel updateModel) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateModel.getSPTS_DOWNLOADURL()));
        request.setTitle(updateModel.getSM_VERSION_USERSHOW());
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
    }

    /**
     * 忽略此版本
     */
    public static void setUpdateIgnore(Context context, UpdateModel updateModel) {
        // One key holds one version, so ignoring a later version replaces the earlier one.
        PrefUtils.putString(context, "ignore_version", updateModel.getSM_VERSION_USERSHOW());
    }
}
