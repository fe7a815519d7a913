// Replacement for the BetterVideoPlayer library (com.halilibo.bettervideoplayer, not served): a
// small working video view that plays mSource through the platform MediaPlayer on a TextureView,
// with only the members the app calls.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class BetterVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public boolean mShowToolbar = true;
    public boolean mControlsDisabled = false;
    public boolean mAutoPlay = false;
    public boolean mIsPrepared = false;
    public Uri mSource;
    public MediaPlayer mPlayer;
    public BetterVideoCallback mCallback;
    public final TextureView mTextureView;
    public final View mToolbar;
    public final View mControlsFrame;
    public Surface mSurface;

    /** True while the user drags the seek position; taps on the view then change nothing. */
    public boolean H = false;
    /** Delay in ms after which shown controls hide again; negative keeps them shown. */
    public int M = 2000;
    public Handler u0 = new Handler(Looper.getMainLooper());
    /** Hides the controls. */
    public final Runnable P = new Runnable() {
        @Override
        public void run() {
            u();
        }
    };
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            reportProgress();
            if (isPlaying()) {
                u0.postDelayed(this, 100);
            }
        }
    };

    public BetterVideoPlayer(Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // The toolbar and the controls frame are plain empty views with zero height, so nothing
        // shows even when v() makes them visible, unlike the library, which draws a title toolbar
        // and play, pause and seek controls there.
        mToolbar = new View(context);
        addView(mToolbar, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        mControlsFrame = new View(context);
        addView(mControlsFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM));
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnVideoSizeChangedListener(this);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    /**
     * Loads mSource into the player; the callback hears onPrepared when it can play.
     */
    public void prepare() {
        if (mPlayer == null || mSource == null) {
            return;
        }
        try {
            mIsPrepared = false;
            mPlayer.reset();
            mPlayer.setDataSource(getContext(), mSource);
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
            mPlayer.prepareAsync();
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.onError(this, e);
            }
        }
    }

    public boolean isPlaying() {
        try {
            return mPlayer != null && mIsPrepared && mPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void start() {
        if (mPlayer == null || !mIsPrepared) {
            return;
        }
        mPlayer.start();
        u0.removeCallbacks(progressUpdater);
        u0.post(progressUpdater);
        if (mCallback != null) {
            mCallback.onStarted(this);
        }
    }

    public void pause() {
        if (mPlayer == null || !isPlaying()) {
            return;
        }
        mPlayer.pause();
        u0.removeCallbacks(progressUpdater);
        if (mCallback != null) {
            mCallback.onPaused(this);
        }
    }

    public void seekTo(int position) {
        if (mPlayer == null || !mIsPrepared) {
            return;
        }
        mPlayer.seekTo(position);
        reportProgress();
    }

    public int getCurrentPosition() {
        return mPlayer == null || !mIsPrepared ? -1 : mPlayer.getCurrentPosition();
    }

    /** Length in ms, or -1 before the video is prepared. */
    public int getDuration() {
        return mPlayer == null || !mIsPrepared ? -1 : mPlayer.getDuration();
    }

    public void release() {
        u0.removeCallbacksAndMessages(null);
        mIsPrepared = false;
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void reportProgress() {
        if (mCallback != null && mPlayer != null && mIsPrepared) {
            mCallback.onVideoProgressUpdate(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }

    /** Whether the controls are shown. */
    public boolean t() {
        return !mControlsDisabled && mControlsFrame.getParent() != null && mControlsFrame.getVisibility() == VISIBLE;
    }

    /** Hides the controls (and the toolbar). */
    public void u() {
        mControlsFrame.setVisibility(GONE);
        mToolbar.setVisibility(GONE);
    }

    /** Shows the controls, and the toolbar when it is enabled. */
    public void v() {
        if (mControlsDisabled) {
            return;
        }
        mControlsFrame.setVisibility(VISIBLE);
        mToolbar.setVisibility(mShowToolbar ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mIsPrepared = true;
        if (mCallback != null) {
            mCallback.onPrepared(this);
        }
        reportProgress();
        if (mAutoPlay) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        u0.removeCallbacks(progressUpdater);
        if (mCallback != null) {
            mCallback.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mCallback != null) {
            mCallback.onError(this, new Exception("MediaPlayer error " + what + ", " + extra));
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width <= 0 || height <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Fits the video inside the view, keeping its aspect ratio.
        float ratio = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        LayoutParams params = (LayoutParams) mTextureView.getLayoutParams();
        params.width = (int) (width * ratio);
        params.height = (int) (height * ratio);
        mTextureView.setLayoutParams(params);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
