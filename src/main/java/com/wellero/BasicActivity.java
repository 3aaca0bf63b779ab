/*
 * Activity base whose getGlobal returns Global.newInstance on each call.
 */
package com.wellero;

import android.app.Activity;

/**
 * 课件播放界面的基类
 */
public class BasicActivity extends Activity {

	/** 全局的网络句柄、版本等信息 */
	public Global getGlobal() {
		return Global.newInstance();
	}
}
