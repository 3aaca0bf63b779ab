package com.wellero.dqxt.test;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DqxtToast {

	/**
	 * 调用系统的Toast
	 * 
	 * @param context
	 * @param string
	 */
	public static void setToast(Context context, String string) {
		Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 调用系统的Log.e
	 * 
	 * @param activity
	 * @param string
	 */
	public static void setLog(String activity, String string) {
		Log.e(activity, string);
	}
}
