/*
 * Process-wide list of live activities that can close them by exact class. Adding and removing
 * lock on the single instance; the finish methods walk a locked copy of the list, so entries
 * removed while finishing do not disturb the loop.
 */
package com.alnora.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：CommonActivity 创建时加入、销毁时移除
 */
public class AppManager {

    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到栈
     */
    public synchronized void addActivity(Activity activity) {
        // Null and an activity already in the list are ignored, so each appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从栈中移除（不结束）
     */
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类名的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            // Exact class match: a subclass of cls is not matched.
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 结束除指定类名之外的所有 Activity
     */
    public void finishAllExceptActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activityStack);
    }

    private void finish(Activity activity) {
        // Dropped from the list before finishing, and an activity that is already finishing is not
        // asked to finish again.
        removeActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
