// Stand-in for Vitamio's widget.VideoView: a surface that plays a URI through the stand-in MediaPlayer
// (no decoding). setVideoURI prepares the player; start() before prepare takes effect once prepared.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

/**
 * Each setVideoURI throws away the old player and creates a new one. The prepared, buffering and
 * completion callbacks go through this view, so a start or seek asked for before preparation is
 * applied once the player is ready. The seek-complete, error and info listeners are passed
 * straight on, and their setters also update the current player. getDuration gives -1 with no
 * player and otherwise 0, because the stub player knows no length.
 */
public class VideoView extends SurfaceView {

    private MediaPlayer mMediaPlayer;
    private Uri mUri;
    private boolean mStartWhenPrepared;
    private long mSeekWhenPrepared;
    private int mBufferPercentage;
    private MediaPlayer.OnPreparedListener mOnPrepared;
    private MediaPlayer.OnCompletionListener mOnCompletion;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdate;
    private MediaPlayer.OnSeekCompleteListener mOnSeekComplete;
    private MediaPlayer.OnErrorListener mOnError;
    private MediaPlayer.OnInfoListener mOnInfo;

    public VideoView(Context context) {
        super(context);
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        mSeekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        release();
        mBufferPercentage = 0;
        final MediaPlayer mp = new MediaPlayer(getContext());
        mMediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (mOnPrepared != null) {
                    mOnPrepared.onPrepared(player);
                }
                if (mSeekWhenPrepared > 0) {
                    player.seekTo(mSeekWhenPrepared);
                }
                if (mStartWhenPrepared) {
                    player.start();
                }
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                mBufferPercentage = percent;
                if (mOnBufferingUpdate != null) {
                    mOnBufferingUpdate.onBufferingUpdate(player, percent);
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mStartWhenPrepared = false;
                if (mOnCompletion != null) {
                    mOnCompletion.onCompletion(player);
                }
            }
        });
        mp.setOnSeekCompleteListener(mOnSeekComplete);
        mp.setOnErrorListener(mOnError);
        mp.setOnInfoListener(mOnInfo);
        mp.setDataSource(getContext(), mUri);
        mp.prepareAsync();
    }

    public void start() {
        if (mMediaPlayer != null && mMediaPlayer.isPrepared()) {
            mMediaPlayer.start();
        }
        mStartWhenPrepared = true;
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        mStartWhenPrepared = false;
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mMediaPlayer == null ? -1 : mMediaPlayer.getDuration();
    }

    public void seekTo(long msec) {
        if (mMediaPlayer != null && mMediaPlayer.isPrepared()) {
            mMediaPlayer.seekTo(msec);
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public int getBufferPercentage() {
        return mMediaPlayer == null ? 0 : mBufferPercentage;
    }

    public void stopPlayback() {
        release();
        mStartWhenPrepared = false;
    }

    private void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPrepared = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletion = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdate = listener;
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekComplete = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnSeekCompleteListener(listener);
        }
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnError = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mOnInfo = listener;
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnInfoListener(listener);
        }
    }
}
