/*
 * Writes error-level log lines under one shared tag, logging a null message as the text "null".
 */
package com.alnora.common.utils;

import android.util.Log;

import com.alnora.common.base.BaseConfig;

/**
 * 日志工具，tag 为 BaseConfig.DEBUG_TAG
 */
public class LogUtils {

    public static void loge(String msg) {
        Log.e(BaseConfig.DEBUG_TAG, msg == null ? "null" : msg);
    }
}
