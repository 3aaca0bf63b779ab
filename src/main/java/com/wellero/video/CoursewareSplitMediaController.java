/*
 * Adds nothing to BasicMediaController; it only passes the context through.
 */
package com.wellero.video;

import android.content.Context;

/**
 * 三分屏课件的播放控制条
 */
public class CoursewareSplitMediaController extends BasicMediaController {

	public CoursewareSplitMediaController(Context context) {
		super(context);
	}
}
