/*
 * Builds the offline courseware folder path under the external storage root, without creating the
 * folder.
 */
package com.wellero;

import android.os.Environment;

import java.io.File;

/**
 * 存储配置
 */
public class StorgeConfig {

	/** 离线课件的存放目录 */
	public static File getCoursewarePath() {
		return new File(Environment.getExternalStorageDirectory(), "courseware");
	}
}
