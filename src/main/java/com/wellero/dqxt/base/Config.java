/*
 * Keeps a static, process-wide list of activities; addActivity appends to it, and delActivity
 * removes entries by reference identity rather than equals().
 */
package com.wellero.dqxt.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类用于保存Acitvity列表以便于管理
 * 
 */
public class Config {
	public static List<Activity> listActivity = new ArrayList<Activity>();

	public void addActivity(Activity activity) {
		listActivity.add(activity);
	}

	public static void delActivity(Activity activity) {
		for (int i = 0; i < listActivity.size(); i++) {
			if (listActivity.get(i) == activity) {
				listActivity.remove(i);
			}
		}
	}
}
