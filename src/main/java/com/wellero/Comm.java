/*
 * Opens a courseware detail screen. It first stores the HTTP handle, user, domain and task number
 * in the Global singleton, then picks the screen by courseware type and hands the course data over
 * in a Bundle.
 */
package com.wellero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.wellero.video.CoursewareDetailActivity;
import com.wellero.video.CoursewareDetailSplitActivity;

import net.tsz.afinal.FinalHttp;

/**
 * 公共方法类
 * 
 */
public class Comm {
	
	/** 打开课件详情 */
	public static void go2CoursewareDetail(Activity activity, Integer userid,
			Integer cwid, String title, int type, String domain, FinalHttp fh, boolean isplay, int tsaptaskid) {
		Global.newInstance().fh = fh;
		Intent intent = null;
		// 传递课件信息
		Bundle bundle = new Bundle();
		bundle.putInt("cwid", cwid);
		bundle.putString("cwtitle", title);
		bundle.putInt("userid", userid);
		bundle.putBoolean("isonline", true);
		Global.newInstance().userid = userid;
		Global.newInstance().domain = domain;
		Global.newInstance().tsaptaskid = tsaptaskid;
		// 打开对应的课件详情页进行播放
		if (type == CoursewareTypeEnum.VIDEO.getValue()) {
			intent = new Intent(activity, CoursewareDetailActivity.class);
		} else if (type == CoursewareTypeEnum.SPLIT.getValue()) {
			intent = new Intent(activity, CoursewareDetailSplitActivity.class);
		}
		
		if (intent == null) {
			Toast.makeText(activity, "暂不支持此课件播放，请到PC端查看课件", Toast.LENGTH_SHORT).show();
		} else {
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
