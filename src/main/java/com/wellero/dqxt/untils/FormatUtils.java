/*
 * Formats durations, money and byte counts for display. Each uses the China locale, so the decimal
 * separator is a dot whatever the device locale is.
 */
package com.wellero.dqxt.untils;

import java.util.Locale;

/**
 * 显示用的格式化
 */
public class FormatUtils {

    /**
     * 时长（秒）转 时:分:秒，例如 3725 -> 01:02:05
     */
    public static String setTime(long seconds) {
        // Hours do not wrap at 24: 90061 seconds gives 25:01:01.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 课件时长（秒）转 分:秒，例如 125 -> 02:05，满一小时的分钟数照加，例如 3725 -> 62:05
     */
    public static String setCwTime(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 金额（元）保留两位小数，例如 12.5 -> ¥12.50
     */
    public static String setFee(double money) {
        return String.format(Locale.CHINA, "¥%.2f", money);
    }

    /**
     * 字节数转 KB，满 1MB 时转 MB，例如 1536 -> 1.5KB
     */
    public static String setBtoKB(long bytes) {
        if (bytes >= 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fMB", bytes / 1024f / 1024f);
        }
        // Just below 1MB the rounding can show 1024.0KB; for example, 1048575 bytes gives that.
        return String.format(Locale.CHINA, "%.1fKB", bytes / 1024f);
    }
}
