/*
 * Typed get and put helpers over one private SharedPreferences file named config, reached through
 * the application context so every caller shares the same store.
 */
package com.alnora.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写（文件 config）
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key is absent.
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory store at once, so a following get sees the value, and
        // writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
