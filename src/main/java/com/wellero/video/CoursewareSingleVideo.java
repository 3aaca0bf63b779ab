/*
 * Plays one video from a path or URL inside the BasicMediaView frame, stacking a FullVideoView, a
 * large centered play button and the inherited buffering spinner. It registers itself for the
 * player callbacks on the video view, forwards prepared, completion and info events to the extra
 * listener, and shows a toast on errors. Controllers call start, pause, seekTo and the queries
 * here. start is ignored until a spinner show/hide pair has set canplay, and the play button hides
 * while the video plays and shows again on pause.
 */
package com.wellero.video;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.wellero.dqxt.comm.R;

import io.vov.vitamio.MediaPlayer;

public class CoursewareSingleVideo extends BasicMediaView implements MediaPlayer.OnBufferingUpdateListener,
MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,  MediaPlayer.OnErrorListener, 
MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {
	//播放
	private FullVideoView					mVideo;
	//播放按钮
	private ImageButton 					mBtnPlay;
	private RelativeLayout 					mBackground;
	
	private static final String 			TAG = "CoursewareSingleVideo";

	public CoursewareSingleVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView();
	}
	
	@TargetApi(11)
	private void initVideoView() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
         		RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		mVideo = new FullVideoView(mContext);
		mVideo.setLayoutParams(params);
		mVideo.setOnBufferingUpdateListener(this);
		mVideo.setOnCompletionListener(this);
		mVideo.setOnPreparedListener(this);
		mVideo.setOnErrorListener(this);
		mVideo.setOnSeekCompleteListener(this);
		mVideo.setOnInfoListener(this);

		RelativeLayout.LayoutParams params_play = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params_play.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		mBtnPlay = new ImageButton(mContext);
		mBtnPlay.setLayoutParams(params_play);
		mBtnPlay.setImageResource(R.drawable.ic_button_bigplay);
		mBtnPlay.setOnClickListener(mPlayClickListener);
		
		mBackground = new RelativeLayout(mContext);
		mBackground.setLayoutParams(params);
		
		// Children are added bottom to top, so the spinner draws over the play button and both
		// draw over the video.
		addView(mVideo);
		addView(mBtnPlay);
		addProgress();
	}

	/**
	 * The big play button goes through start(), so it also does nothing while canplay is false.
	 */
	private OnClickListener mPlayClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			start();
		}
	};
	
	/**
	 * Parses the string as a URI and hands it to the video view; nothing plays until start() runs.
	 */
	public void setPath(String path) {
		Uri uri = Uri.parse(path);
		mVideo.setVideoURI(uri);
		mVideo.requestFocus();
	}
	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#start()
	 * 开始播放
	 */
	@SuppressLint("NewApi")
	@Override
	public void start() {
		// Two gates: mVideo must exist and canplay must be true. Example: before any
		// showBufferProgress then hideBufferProgress pair, canplay is still false and a tap on
		// play does nothing.
		if (mVideo != null && canplay) {
			boolean isplaying = mVideo.isPlaying();
			
			if (!isplaying) {
				mBtnPlay.setVisibility(View.GONE);
				// Forces full opacity each time playback begins.
				mVideo.setAlpha(1.0f);
				mVideo.start();
				
				if (mExtraListener != null) {
					mExtraListener.onExtraPlay();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#pause()
	 * 暂停播放
	 */
	@SuppressLint("NewApi")
	@Override
	public void pause() {
		if (mVideo != null) {
			boolean isplaying = mVideo.isPlaying();
			
			// Acting only while the video plays means the listener never gets a pause for a video
			// that was not playing.
			if (isplaying) {
				mBtnPlay.setVisibility(View.VISIBLE);
				mVideo.pause();
				
				if (mExtraListener != null) {
					mExtraListener.onExtraPause();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#stop()
	 * 停止播放
	 */
	@Override
	public void stop() {
		// The listener is told about the stop even when there is no video view.
		if (mVideo != null) {
			mVideo.stopPlayback();
		}
		
		if (mExtraListener != null) {
			mExtraListener.onExtraStop();
		}
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#getDuration()
	 * 取播放媒体的总时长
	 */
	@Override
	public long getDuration() {
		return mVideo == null ? 0 : mVideo.getDuration();
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#getCurrentPosition()
	 * 当前播放到的位置
	 */
	@Override
	public long getCurrentPosition() {
		long l = mVideo.getCurrentPosition();
		return l;
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#seekTo(long)
	 * 滚动至指定位置
	 */
	@Override
	public void seekTo(long pos) {
		if (mVideo != null) {
			mVideo.seekTo(pos);
		}
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#isPlaying()
	 * 当前视频是否在播放
	 */
	@Override
	public boolean isPlaying() {
		boolean isplaying = mVideo.isPlaying();
		return isplaying;
	}

	/* (non-Javadoc)
	 * @see com.wellero.video.BasicMediaController.MediaPlayerControl#getBufferPercentage()
	 * 视频缓冲的进度
	 */
	@Override
	public int getBufferPercentage() {
		return mVideo == null ? 0 : mVideo.getBufferPercentage();
	}
	
	@Override
	public void back() {
		// Replaces the base toggle: the play controller decides between full and normal itself,
		// and this view does not read its full flag.
		mMediaController.doFullNormal();
	}
	
	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnSeekCompleteListener#onSeekComplete(io.vov.vitamio.MediaPlayer)
	 * seek指定位置时执行的事件
	 */
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		// Resets playback to normal speed after every seek.
		mp.setPlaybackSpeed(1.0f);
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnInfoListener#onInfo(io.vov.vitamio.MediaPlayer, int, int)
	 */
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Returns false, meaning not handled, when no extra listener is set.
		return mExtraListener == null ? false : mExtraListener.onExtraInfo(mp, what, extra);
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnErrorListener#onError(io.vov.vitamio.MediaPlayer, int, int)
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast t = Toast.makeText(mContext, "视频未找到，或不能识别!", Toast.LENGTH_LONG);
		
		t.show();
		// Returning true marks the error as handled by this view.
		return true;
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnPreparedListener#onPrepared(io.vov.vitamio.MediaPlayer)
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mExtraListener != null) {
			mExtraListener.onExtraPrepared(mp);
		}
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnCompletionListener#onCompletion(io.vov.vitamio.MediaPlayer)
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (mExtraListener != null) {
			mExtraListener.onExtraCompletion(mp);
		}
	}

	/* (non-Javadoc)
	 * @see io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener#onBufferingUpdate(io.vov.vitamio.MediaPlayer, int)
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		
	}
	
	
	
}
