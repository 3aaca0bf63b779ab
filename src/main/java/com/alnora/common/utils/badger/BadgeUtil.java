/*
 * Clears the launcher icon badge by broadcasting a count together with this package name and its
 * launcher activity class, so the broadcast names one specific icon.
 */
package com.alnora.common.utils.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：发通用的 BADGE_COUNT_UPDATE 广播，不支持角标的桌面会忽略它
 */
public class BadgeUtil {

    private static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    private static final String EXTRA_BADGE_COUNT = "badge_count";
    private static final String EXTRA_PACKAGE_NAME = "badge_count_package_name";
    private static final String EXTRA_CLASS_NAME = "badge_count_class_name";

    /**
     * 角标清零
     */
    public static void resetBadgeCount(Context context) {
        // Only a zero count is ever sent, since setBadgeCount is private.
        setBadgeCount(context, 0);
    }

    private static void setBadgeCount(Context context, int count) {
        // The launcher activity comes from the package's launch intent; with no launch intent or
        // no component in it, nothing is sent.
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            return;
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are clamped to 0.
        intent.putExtra(EXTRA_BADGE_COUNT, Math.max(0, count));
        intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(EXTRA_CLASS_NAME, launcherClassName);
        context.sendBroadcast(intent);
    }

    private static String getLauncherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
