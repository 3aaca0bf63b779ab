// Stand-in for the vendored IjkPlayerView (ijkplayer based video view): no decoding here. It keeps the
// player's state - the path, whether it plays, the position (advancing with the clock while playing) - and
// shows the cover image mPlayerThumb until playback starts, with a play/pause button on top.
package com.example.video.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class IjkPlayerView extends FrameLayout {

    /** The cover image, shown until playback starts. */
    public ImageView mPlayerThumb;

    private final ImageView mPlayButton;
    private String mVideoPath;
    private boolean mPlaying;
    private long mPosition;        // ms played before the current run
    private long mRunStartedAt;    // uptime when the current run started
    private boolean mFullscreen;
    private int mNormalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mIsLiving;
    private int mSkipTip;
    private int mMaxProgress;
    private int mMediaQuality;

    public IjkPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mPlayerThumb = new ImageView(context);
        mPlayerThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mPlayerThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlayButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlaying) {
                    pause();
                } else {
                    start();
                }
            }
        });
    }

    public IjkPlayerView init() {
        return this;
    }

    public IjkPlayerView setIsLiving(boolean isLiving) {
        mIsLiving = isLiving;
        return this;
    }

    /** Position (ms) from which a "continue from last time" hint would be offered. */
    public IjkPlayerView setSkipTip(int skipTip) {
        mSkipTip = skipTip;
        return this;
    }

    public IjkPlayerView setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        return this;
    }

    public IjkPlayerView setMediaQuality(int mediaQuality) {
        mMediaQuality = mediaQuality;
        return this;
    }

    public IjkPlayerView setVideoPath(String path) {
        stopRun();
        mVideoPath = path;
        mPosition = 0;
        mPlaying = false;
        updateViews();
        return this;
    }

    /** Changes the video; playback stops and starts over at 0 on the next start(). */
    public IjkPlayerView switchVideoPath(String path) {
        return setVideoPath(path);
    }

    public void start() {
        if (mVideoPath == null || mPlaying) {
            return;
        }
        mPlaying = true;
        mRunStartedAt = SystemClock.uptimeMillis();
        updateViews();
    }

    public void pause() {
        if (mPlaying) {
            stopRun();
            mPlaying = false;
            updateViews();
        }
    }

    /** Current position in ms. */
    public int getCurPosition() {
        long position = mPosition + (mPlaying ? SystemClock.uptimeMillis() - mRunStartedAt : 0);
        return (int) position;
    }

    public void onPause() {
        pause();
    }

    public void onDestroy() {
        pause();
    }

    /** Landscape fills the screen, portrait gives the view its former height back. */
    public void configurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (landscape && !mFullscreen && params != null) {
            mNormalHeight = params.height;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        } else if (!landscape && mFullscreen && params != null) {
            params.height = mNormalHeight;
            setLayoutParams(params);
        }
        mFullscreen = landscape;
    }

    /** In full screen, back turns the screen to portrait and is consumed (true); otherwise false. */
    public boolean onBackPressed() {
        if (!mFullscreen) {
            return false;
        }
        Activity activity = findActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Configuration portrait = new Configuration(getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        configurationChanged(portrait);
        return true;
    }

    private void stopRun() {
        if (mPlaying) {
            mPosition += SystemClock.uptimeMillis() - mRunStartedAt;
        }
    }

    private void updateViews() {
        mPlayerThumb.setVisibility(mPlaying || mPosition > 0 ? GONE : VISIBLE);
        mPlayButton.setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
