/*
 * Keeps one process-wide loading dialog in static fields, tied to the activity that asked for it.
 * A second request from the same activity reuses the dialog and shows it again. A request from a
 * different activity cancels the old dialog and builds a new one. Nothing is shown on an activity
 * that is finishing or destroyed.
 */
package com.alnora.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.wellero.dqxt.R;

/**
 * 全局唯一的“加载中”对话框
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;
    private static Activity mOwner;

    /**
     * 在 activity 上显示加载框；同一页面已在显示时直接返回它
     */
    public static Dialog showDialogForLoading(Activity activity) {
        if (mLoadingDialog != null && mOwner == activity) {
            if (!mLoadingDialog.isShowing() && isAlive(activity)) {
                mLoadingDialog.show();
            }
            return mLoadingDialog;
        }
        // A dialog owned by a different activity is cancelled before it is replaced.
        cancelDialogForLoading();
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog, null);
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        mLoadingDialog = dialog;
        mOwner = activity;
        if (isAlive(activity)) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 关闭加载框
     */
    public static void cancelDialogForLoading() {
        Dialog dialog = mLoadingDialog;
        // The fields are cleared first, so the state resets even if cancel throws.
        mLoadingDialog = null;
        mOwner = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.cancel();
            } catch (IllegalArgumentException ignored) {
                // 所在窗口已经没了
            }
        }
    }

    private static boolean isAlive(Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17; on older versions, isFinishing alone decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
