/*
 * Keeps the latest pushed message and an unread counter in a preferences file named by the
 * constructor argument. The base singleton uses "message" and subclasses pass their own name, so
 * each kind keeps its own count.
 */
package com.wellero.dqxt.helper.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellero.dqxt.app.BaseApplication;

/**
 * 推送消息：保存最新一条和未读数
 */
public class MessageUtil {
    private static MessageUtil instance;

    private final String name;

    protected MessageUtil(String name) {
        this.name = name;
    }

    public static synchronized MessageUtil getInstance() {
        if (instance == null) {
            instance = new MessageUtil("message");
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void updateMsg(String msg) {
        SharedPreferences sp = preferences();
        // The counter starts from 0 when absent, so the first message leaves unread at 1. Each
        // further message adds one and replaces "last".
        sp.edit().putString("last", msg).putInt("unread", sp.getInt("unread", 0) + 1).apply();
    }

    /**
     * Only the counter is reset; the stored last message stays.
     */
    public void clearUnreadCount() {
        preferences().edit().putInt("unread", 0).apply();
    }
}
