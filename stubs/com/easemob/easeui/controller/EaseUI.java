// Stand-in for EaseUI's EaseUI controller: init(Context) once in the Application before any chat screen.
package com.easemob.easeui.controller;

import android.content.Context;

public class EaseUI {

    private static EaseUI instance;
    private Context appContext;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /** Keeps the application context; false when called again after a first init. */
    public synchronized boolean init(Context context) {
        if (appContext != null) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }
}
