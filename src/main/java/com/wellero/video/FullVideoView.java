/*
 * Measures to exactly the size the parent offers, stretching the video to fill it; an UNSPECIFIED
 * dimension measures as zero.
 */
package com.wellero.video;

import android.content.Context;

import io.vov.vitamio.widget.VideoView;

/**
 * 铺满父控件的视频控件（不保持视频的宽高比）
 */
public class FullVideoView extends VideoView {

	public FullVideoView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}
}
