/*
 * Builds a half-transparent top bar holding one white title with a back icon, hidden until show is
 * called. Tapping the title calls back() on the controller given through setMediaPlayer. The bar
 * itself calls none of the controller's other methods.
 */
package com.wellero.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 播放导航条：贴在播放控件顶部，显示标题，后退在全屏与正常显示之间切换
 */
public class BasicMediaNavgiationBar extends FrameLayout {

	/** 导航条的操作 */
	public interface MediaPlayerNavtigationController {
		void back();
		void openSections();
		void openDetail();
		void collect();
		void download();
	}

	protected MediaPlayerNavtigationController mPlayer;
	private TextView mTvTitle;

	public BasicMediaNavgiationBar(Context context) {
		super(context);
		setBackgroundColor(Color.argb(128, 0, 0, 0));
		mTvTitle = new TextView(context);
		mTvTitle.setTextColor(Color.WHITE);
		mTvTitle.setPadding(16, 16, 16, 16);
		mTvTitle.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_revert, 0, 0, 0);
		mTvTitle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The controller must be set before a tap, since there is no null check.
				mPlayer.back();
			}
		});
		// The title spans the full width, so a tap anywhere across the bar reaches back().
		addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
		setVisibility(GONE);
	}

	public void setMediaPlayer(MediaPlayerNavtigationController player) {
		mPlayer = player;
	}

	/** 加到播放控件顶部 */
	public void setAnchorView(View view) {
		// Adds itself only once, aligned to the top when the anchor is a RelativeLayout; an anchor
		// that is not a ViewGroup is ignored.
		if (getParent() == null && view instanceof ViewGroup) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			((ViewGroup) view).addView(this, lp);
		}
	}

	public void setTitle(String title) {
		mTvTitle.setText(title);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
