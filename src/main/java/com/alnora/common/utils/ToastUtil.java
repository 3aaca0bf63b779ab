/*
 * Shows a short toast with the application context, doing nothing when that context or the message
 * is null.
 */
package com.alnora.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.wellero.dqxt.app.BaseApplication;

/**
 * 用应用 Context 弹 Toast
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Context context = BaseApplication.getAppContext();
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
