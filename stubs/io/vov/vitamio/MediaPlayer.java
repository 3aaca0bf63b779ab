// Stand-in for Vitamio's MediaPlayer: no decoding. It keeps the state of a player (data source, prepared,
// playing, position advancing with the clock at the playback speed) and reports prepare, buffering, seek
// and errors to its listeners on the main thread. The duration of a source is not known (0).
package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Keeps the position as the saved mPosition plus the time since mRunStartedAt scaled by mSpeed.
 * pause, seekTo and setPlaybackSpeed fold the running time into mPosition first. prepareAsync and
 * seekTo post their callbacks to the main looper, so listeners fire after the call returns, and
 * release drops any that are still pending. start has no effect until the posted prepare has set
 * mPrepared.
 */
public class MediaPlayer {

    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_DOWNLOAD_RATE_CHANGED = 901;
    public static final int MEDIA_ERROR_UNKNOWN = 1;

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(MediaPlayer mp, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(MediaPlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(MediaPlayer mp, int what, int extra);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;
    private long mRunStartedAt;
    private float mSpeed = 1.0f;
    private OnPreparedListener mOnPrepared;
    private OnCompletionListener mOnCompletion;
    private OnBufferingUpdateListener mOnBufferingUpdate;
    private OnSeekCompleteListener mOnSeekComplete;
    private OnErrorListener mOnError;
    private OnInfoListener mOnInfo;

    public MediaPlayer(Context context) {
    }

    public void setDataSource(Context context, Uri uri) {
        mSource = uri == null ? null : uri.toString();
    }

    /** Reports prepared (or an error for an empty source), then one round of buffering. */
    public void prepareAsync() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSource == null || mSource.isEmpty()) {
                    if (mOnError == null || !mOnError.onError(MediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0)) {
                        if (mOnCompletion != null) {
                            mOnCompletion.onCompletion(MediaPlayer.this);
                        }
                    }
                    return;
                }
                mPrepared = true;
                if (mOnPrepared != null) {
                    mOnPrepared.onPrepared(MediaPlayer.this);
                }
                if (mOnInfo != null) {
                    mOnInfo.onInfo(MediaPlayer.this, MEDIA_INFO_BUFFERING_START, 0);
                }
                if (mOnBufferingUpdate != null) {
                    mOnBufferingUpdate.onBufferingUpdate(MediaPlayer.this, 100);
                }
                if (mOnInfo != null) {
                    mOnInfo.onInfo(MediaPlayer.this, MEDIA_INFO_BUFFERING_END, 0);
                }
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public void start() {
        if (mPrepared && !mPlaying) {
            mPlaying = true;
            mRunStartedAt = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
        }
    }

    public void stop() {
        pause();
        mPrepared = false;
    }

    public void release() {
        stop();
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        if (!mPlaying) {
            return mPosition;
        }
        // Example: after a start from 1000 ms at speed 2.0, 500 ms later this gives 1000 + 1000 =
        // 2000.
        return mPosition + (long) ((SystemClock.uptimeMillis() - mRunStartedAt) * mSpeed);
    }

    public long getDuration() {
        return 0;
    }

    public void seekTo(long msec) {
        mPosition = Math.max(0, msec);
        mRunStartedAt = SystemClock.uptimeMillis();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnSeekComplete != null) {
                    mOnSeekComplete.onSeekComplete(MediaPlayer.this);
                }
            }
        });
    }

    public void setPlaybackSpeed(float speed) {
        mPosition = getCurrentPosition();
        mRunStartedAt = SystemClock.uptimeMillis();
        mSpeed = speed;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdate = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekComplete = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfo = listener;
    }
}
