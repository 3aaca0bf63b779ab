/*
 * Adds a handout image beside the inherited view, pinned to the right edge at full height. Images
 * load into it through FinalBitmap.
 */
package com.wellero.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.tsz.afinal.FinalBitmap;

/**
 * 三分屏课件的播放控件：视频加上随播放时间切换的讲义
 */
public class CoursewareSplitVideo extends CoursewareSingleVideo {
	private ImageView mHandout;
	private String mHandoutUrl;

	public CoursewareSplitVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mHandout = new ImageView(context);
		// Lets the width follow the image's aspect ratio at full height.
		mHandout.setAdjustViewBounds(true);
		addView(mHandout, params);
	}

	/** 显示讲义，与正在显示的相同时不重复加载 */
	public void loadHandout(String url) {
		// url must not be null; the first call always loads, since nothing has been shown yet.
		if (!url.equals(mHandoutUrl)) {
			mHandoutUrl = url;
			FinalBitmap.create(mContext).display(mHandout, url);
		}
	}
}
