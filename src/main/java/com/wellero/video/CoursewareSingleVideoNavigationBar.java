/*
 * Adds nothing to BasicMediaNavgiationBar; it only passes the context through.
 */
package com.wellero.video;

import android.content.Context;

/**
 * 课件播放的导航条
 */
public class CoursewareSingleVideoNavigationBar extends BasicMediaNavgiationBar {

	public CoursewareSingleVideoNavigationBar(Context context) {
		super(context);
	}
}
