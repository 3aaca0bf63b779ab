/*
 * Publishes the application instance through static getters once onCreate has run. Before that,
 * getAppContext returns null and getAppResources throws NullPointerException.
 */
package com.wellero.dqxt.app;

import android.content.Context;
import android.content.res.Resources;

import com.wellero.dqxt.untils.DqxtApplication;

/**
 * 应用入口：保存全局 Context
 */
public class BaseApplication extends DqxtApplication {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }

    public static Resources getAppResources() {
        return baseApplication.getResources();
    }
}
