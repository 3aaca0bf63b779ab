/*
 * Provides a video container that owns a centered buffering spinner and links two controller bars
 * to itself: a play bar, and a navigation bar that follows the play bar in full mode. Setting a
 * controller hides any earlier one and registers this view as its player and its anchor. Touches
 * toggle the bars, and the spinner's visibility drives the canplay flag that subclasses check
 * before starting. Full and normal requests switch the host activity between landscape and
 * portrait and report each change to a ScreenfullListener. The playback methods here do nothing or
 * return fixed values unless a subclass overrides them.
 */
package com.wellero.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.wellero.dqxt.comm.R;

import io.vov.vitamio.MediaPlayer;

public class BasicMediaView extends RelativeLayout 
							implements 	BasicMediaController.MediaPlayerControl,
										BasicMediaNavgiationBar.MediaPlayerNavtigationController {
	/**
	 * Receives true when full() switches to landscape and false when normal() switches to
	 * portrait.
	 */
	public interface ScreenfullListener {
		void screenfull(boolean isfull);
	}

	/**
	 * Lets a host react to playback; subclasses forward player callbacks and their own play, pause
	 * and stop actions here.
	 */
	public interface IMediaExtraListener {
		void onExtraPrepared(MediaPlayer mp);
		void onExtraCompletion(MediaPlayer mp);
		boolean onExtraInfo(MediaPlayer mp, int what, int extra);
		void onExtraPlay();
		void onExtraPause();
		void onExtraStop();
	}
	
	protected Context 					mContext;	
	protected BasicMediaController 		mMediaController;
	protected BasicMediaNavgiationBar 	mMediaNavController;
	protected IMediaExtraListener 		mExtraListener;
	public ScreenfullListener 			sfl;
	protected Activity 					mActivity;
	protected ProgressBar 				mProgrss;
	
	private static final String 		TAG = "BasicMediaView";
	
	/**
	 * Becomes true only when hideBufferProgress hides a visible spinner, and false when
	 * showBufferProgress reveals it, so it stays false until a show/hide pair has run.
	 */
	protected boolean 					canplay = false;
	
	public BasicMediaView(Context context, AttributeSet attrs) {
		super(context, attrs);		
		init(context, attrs, 0);
	}
	
	@SuppressLint("NewApi") 
	private void init(Context context, AttributeSet attrs, int styles) {
		mContext = context;
		mProgrss = new ProgressBar(context);
	    // A fixed 84 by 84 pixel box, centered in this layout.
	    RelativeLayout.LayoutParams progrss_layoutparams = new RelativeLayout.LayoutParams(84,84);
	    progrss_layoutparams.setMargins(0, 0, 8, 0);
	    progrss_layoutparams.addRule(CENTER_IN_PARENT,RelativeLayout.TRUE);
	    mProgrss.setLayoutParams(progrss_layoutparams);
	    mProgrss.setIndeterminateDrawable(getResources().getDrawable(R.drawable.update_loading_progressbar_anim));
	    mProgrss.setVisibility(View.INVISIBLE);
	}
	
	protected void addProgress() {
		addView(mProgrss);
	}
	
	//video play or pause
	public void setMediaController(BasicMediaController controller) {
		// The old controller is hidden before it is replaced, so it does not stay on screen
		// unattached.
		if (mMediaController != null) {
			mMediaController.hide();
		}
		
		mMediaController = controller;
		attachMediaController();
	}
	
	//screen full or not
	public void setNavigationController(BasicMediaNavgiationBar controller) {
		if (mMediaNavController != null) {
			mMediaNavController.hide();
		}
		
		mMediaNavController = controller;
		attachNavigationController();
	}
	
	public void setActivity(Activity activity) {
		mActivity = activity;
	}
	
	/**
	 * Requires a navigation controller to have been set first.
	 */
	public void setTitle(String title) {
		mMediaNavController.setTitle(title);
	}
	
	/**
	 * Makes this view the controller's player, so its buttons call back into start, pause, seekTo
	 * and the queries below.
	 */
	private void attachMediaController() {
		if (mMediaController != null) {
			mMediaController.setMediaPlayer(this);
			mMediaController.setAnchorView(this);
			mMediaController.setEnabled(true);
		}
	}
	

	private void attachNavigationController() {
		if (mMediaNavController != null) {
			mMediaNavController.setMediaPlayer(this);
			mMediaNavController.setAnchorView(this);
			mMediaNavController.setEnabled(true);
		}
	}	
	
	/**
	 * Requires a media controller. The navigation bar follows the play bar only while the
	 * controller reports full mode; in normal mode it is left as it is.
	 */
	protected void toggleMediaControlsVisiblity() { 
		if (mMediaController.isShowing()) {
			mMediaController.hide();
			if (mMediaController.isFulling()){
				mMediaNavController.hide();
			}
			
		} else {
			mMediaController.show();
			if (mMediaController.isFulling()) {
				mMediaNavController.show();
			}
		}
	}
	
	/**
	 * Returning false leaves the touch unconsumed, so for a tap only the down event arrives here
	 * and the bars toggle once per gesture.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		if (mMediaController != null) {
			toggleMediaControlsVisiblity();
		}
		
		return false;
	}
	
	/**
	 * Acts only on an actual invisible-to-visible change, so repeated calls do not keep resetting
	 * canplay.
	 */
	public void showBufferProgress() {
		if (mProgrss != null && mProgrss.getVisibility() == View.INVISIBLE) {
			mProgrss.setVisibility(View.VISIBLE);
			canplay = false;
		}
	}
	
	public void hideBufferProgress() {
		if (mProgrss != null && mProgrss.getVisibility() == View.VISIBLE) {
			mProgrss.setVisibility(View.INVISIBLE);
			canplay = true;
		}
	}
	
	public void setBufferProgress(String onBufferingUpdate) {
		
	}
	
	public void setupListener(IMediaExtraListener listener) {
		mExtraListener = listener;
	}
	
	/** 下面代码,在 BasicMediaController.MediaPlayerControl 接口实现时，
	 *  (inherit or extra)根据具体实现需要 来 派生 或扩展 
	 */
	/******************************************************************/

	@Override
	public void start() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void stop() {
	
	}
	
	@Override
	public long getDuration() {
		
		return 0;
	}

	@Override
	public long getCurrentPosition() {
		return 0;
	}

	@Override
	public void seekTo(long pos) {

	}

	@Override
	public boolean isPlaying() {
		return false;
	}

	@Override
	public int getBufferPercentage() {
		return 1;
	}
	
	@Override
	public void full() {
		// Requires setActivity first. The check is on the requested orientation, so calling full()
		// while landscape is already requested neither requests it again nor notifies the
		// listener.
		if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) { 
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			if (sfl != null) {
				sfl.screenfull(true);
			}
		}
	}
	
	@Override
	public void normal(){
		// Same rule as full(): portrait is requested and reported only when it is not already the
		// requested orientation.
		if (mActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (sfl != null) {
				sfl.screenfull(false);
			}
		}
	}
	
	public void setScenfullListener(ScreenfullListener sfl){
		this.sfl = sfl;
	}
	
	/**
	 * Each bar is checked and hidden on its own, so either one may be unset.
	 */
	public void hideController(){
		if (mMediaController != null) {
			mMediaController.hide();
		}
		
		if (mMediaNavController != null) {
			mMediaNavController.hide();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaNavgiationBar.MediaPlayerNavtigationController#back()
	 * 当用户点击后退时执行
	 * 在全屏与正常显示之间切换
	 */
	@Override
	public void back() {
		// Chooses by the play controller's full flag, not by the activity orientation, so the two
		// must agree for the toggle to go the right way.
		if (mMediaController.isFulling()) {
			Log.d(TAG, "\ufffd\ufffd\u022b\ufffd\ufffd");
			normal();
		} else {
			Log.d(TAG, "\u022b\ufffd\ufffd");
			full();
		}
		
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaNavgiationBar.MediaPlayerNavtigationController#openSections()
	 * 打开目录
	 */
	@Override
	public void openSections() {
		
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaNavgiationBar.MediaPlayerNavtigationController#openDetail()
	 * 打开详细内容
	 */
	@Override
	public void openDetail() {
		
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaNavgiationBar.MediaPlayerNavtigationController#collect()
	 * 收藏
	 */
	@Override
	public void collect() {
		
	}

	@Override
	public void download() {
		
	}
}
