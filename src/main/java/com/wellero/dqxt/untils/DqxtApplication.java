/*
 * Application subclass that stores itself in a static field during onCreate and then initializes
 * EaseUI, so getInstance returns null until onCreate has run.
 */
package com.wellero.dqxt.untils;

import android.app.Application;

import com.easemob.easeui.controller.EaseUI;

public class DqxtApplication extends Application {

    private static DqxtApplication mInstance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        EaseUI.getInstance().init(this);
    }

    public static DqxtApplication getInstance() {
        return mInstance;
    }
}
