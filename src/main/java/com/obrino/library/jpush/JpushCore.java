/*
 * Static pass-throughs to the JPush SDK, plus a lookup of the registration id from a private
 * preference file rather than from the SDK.
 */
package com.obrino.library.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送封装
 */
public class JpushCore {

    public static void init(Context context) {
        JPushInterface.init(context);
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        JPushInterface.reportNotificationOpened(context, msgId);
    }

    /**
     * 注册号（JpushReceiver 收到后保存在 jpush/jpushId）
     */
    public static String getRegistrationID(Context context) {
        // Returns an empty string until a value has been stored under that key.
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("jpushId", "");
    }
}
