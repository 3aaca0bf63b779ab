/*
 * Builds a half-transparent bar with a play/pause button on the left and a 全屏 text on the right,
 * hidden until show is called. It forwards taps to the MediaPlayerControl given through
 * setMediaPlayer. It chooses between full() and normal() from the host activity's requested
 * orientation.
 */
package com.wellero.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 播放控制条：贴在播放控件底部，播放/暂停与全屏切换
 */
public class BasicMediaController extends FrameLayout {

	/** 播放控件需要实现的操作 */
	public interface MediaPlayerControl {
		void start();
		void pause();
		void stop();
		long getDuration();
		long getCurrentPosition();
		void seekTo(long pos);
		boolean isPlaying();
		int getBufferPercentage();
		/** 全屏（横屏） */
		void full();
		/** 正常（竖屏） */
		void normal();
	}

	protected MediaPlayerControl mPlayer;
	private ImageButton mBtnPause;

	public BasicMediaController(Context context) {
		super(context);
		setBackgroundColor(Color.argb(128, 0, 0, 0));
		mBtnPause = new ImageButton(context);
		mBtnPause.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// mPlayer must be set before any tap, since this handler has no null check; the
				// icon is refreshed after the toggle.
				if (mPlayer.isPlaying()) {
					mPlayer.pause();
				} else {
					mPlayer.start();
				}
				updatePause();
			}
		});
		addView(mBtnPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
		TextView tvFull = new TextView(context);
		tvFull.setText("全屏");
		tvFull.setTextColor(Color.WHITE);
		tvFull.setPadding(16, 16, 16, 16);
		tvFull.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doFullNormal();
			}
		});
		addView(tvFull, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		setVisibility(GONE);
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
	}

	/** 加到播放控件底部 */
	public void setAnchorView(View view) {
		// Adds itself only once and only to a ViewGroup; the bottom rule takes effect when that
		// group is a RelativeLayout.
		if (getParent() == null && view instanceof ViewGroup) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			((ViewGroup) view).addView(this, lp);
		}
	}

	public void show() {
		// Refreshes the icon first, so it matches the current state when the bar appears.
		updatePause();
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public boolean isShowing() {
		return getVisibility() == VISIBLE;
	}

	/** 是否全屏：所在界面是否要求横屏 */
	public boolean isFulling() {
		// The context must be an Activity or the cast throws; only exact
		// SCREEN_ORIENTATION_LANDSCAPE counts, so other landscape values read as not full.
		return ((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	/** 在全屏与正常显示之间切换 */
	public void doFullNormal() {
		if (isFulling()) {
			mPlayer.normal();
		} else {
			mPlayer.full();
		}
	}

	private void updatePause() {
		// Shows the play icon while no player is set.
		mBtnPause.setImageResource(mPlayer != null && mPlayer.isPlaying()
				? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
	}
}
