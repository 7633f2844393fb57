// Stand-in for the video engine's (com.alvaza) preview view. The engine renders nothing here: the
// view is an empty frame (black unless the layout asks for a transparent one) holding a layer for
// captions, and it plays the video built into it on a real clock, in seconds, telling its
// PlayerListener on the main thread: prepared after each build, positions while playing, and
// completion at the end.
package com.alvaza;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvaza.models.Scene;
import com.alvaza.pkt.R;

import java.util.List;

public class VirtualVideoView extends FrameLayout implements PlayerControl {
    /** Longest edge, in pixels, of the preview's video frame. */
    private static final int PREVIEW_MAX_WH = 960;
    private static final long POSITION_INTERVAL_MS = 40;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private final FrameLayout mWordLayout;
    private VirtualVideo mVirtualVideo;
    private PlayerListener mPlayerListener;
    private OnInfoListener mInfoListener;
    private float mPreviewAspectRatio;
    private float mDuration;
    private float mPosition;
    private long mPlayStartUptime;
    private boolean mPlaying;

    public VirtualVideoView(Context context) {
        this(context, null);
    }

    public VirtualVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VEVirtualView);
        boolean transparent = a.getBoolean(R.styleable.VEVirtualView_transparent, false);
        a.recycle();
        if (!transparent) {
            setBackgroundColor(Color.BLACK);
        }
        mWordLayout = new FrameLayout(context);
        addView(mWordLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the video that VirtualVideo.build gives it and reports it prepared; null detaches. */
    void setVirtualVideo(VirtualVideo video) {
        pause();
        mVirtualVideo = video;
        mDuration = video == null ? 0f : video.getDuration();
        mPosition = Math.min(mPosition, mDuration);
        if (video != null) {
            mHandler.post(() -> {
                if (mVirtualVideo == video && mPlayerListener != null) {
                    mPlayerListener.onPlayerPrepared();
                }
            });
        }
    }

    public VirtualVideo getVirtualVideo() {
        return mVirtualVideo;
    }

    public void setOnPlaybackListener(PlayerListener listener) {
        mPlayerListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }

    /** The layer above the video that captions and stickers are laid out in. */
    public FrameLayout getWordLayout() {
        return mWordLayout;
    }

    /** Length of the built video, in seconds. */
    @Override
    public float getDuration() {
        return mDuration;
    }

    /** Takes in the changes made to the built video since it was built (its new length). */
    public void refresh() {
        mDuration = mVirtualVideo == null ? 0f : mVirtualVideo.getDuration();
        if (getCurrentPosition() > mDuration) {
            seekTo(mDuration);
        }
    }

    @Override
    public void start() {
        if (mVirtualVideo == null || mDuration <= 0 || mPlaying) {
            return;
        }
        if (mPosition >= mDuration) {
            mPosition = 0f;
        }
        mPlaying = true;
        mPlayStartUptime = SystemClock.uptimeMillis();
        mHandler.post(mTick);
    }

    @Override
    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
            mHandler.removeCallbacks(mTick);
        }
    }

    @Override
    public void stop() {
        pause();
        mPosition = 0f;
    }

    /** Stops playing and lets go of the built video. */
    public void reset() {
        stop();
        mVirtualVideo = null;
        mDuration = 0f;
    }

    /** Frees the player when its screen closes. */
    public void cleanUp() {
        reset();
        mHandler.removeCallbacksAndMessages(null);
        mPlayerListener = null;
        mInfoListener = null;
    }

    @Override
    public void seekTo(float seconds) {
        mPosition = Math.max(0f, Math.min(seconds, mDuration));
        mPlayStartUptime = SystemClock.uptimeMillis();
    }

    @Override
    public float getCurrentPosition() {
        if (!mPlaying) {
            return mPosition;
        }
        float played = (SystemClock.uptimeMillis() - mPlayStartUptime) / 1000f;
        return Math.min(mDuration, mPosition + played);
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    private void tick() {
        if (!mPlaying) {
            return;
        }
        float position = getCurrentPosition();
        if (position >= mDuration) {
            mPlaying = false;
            mPosition = mDuration;
            if (mPlayerListener != null) {
                mPlayerListener.onGetCurrentPosition(mDuration);
                mPlayerListener.onPlayerCompletion();
            }
            return;
        }
        if (mPlayerListener != null) {
            mPlayerListener.onGetCurrentPosition(position);
        }
        mHandler.postDelayed(mTick, POSITION_INTERVAL_MS);
    }

    /** Sets the shape of the preview (width / height); 0 or less follows the first media. */
    public void setPreviewAspectRatio(float aspectRatio) {
        mPreviewAspectRatio = aspectRatio;
    }

    public float getPreviewAspectRatio() {
        if (mPreviewAspectRatio > 0) {
            return mPreviewAspectRatio;
        }
        List<Scene> scenes = mVirtualVideo == null ? null : mVirtualVideo.getAllScene();
        return BaseVirtual.getMediaObjectOutSize(scenes, 0f, new BaseVirtual.Size(PREVIEW_MAX_WH, 0));
    }

    /** Longest edge, in pixels, of the preview's video frame. */
    public int getPreviewMaxWH() {
        return PREVIEW_MAX_WH;
    }

    public int getVideoWidth() {
        return previewSize().width;
    }

    public int getVideoHeight() {
        return previewSize().height;
    }

    private BaseVirtual.Size previewSize() {
        BaseVirtual.Size size = new BaseVirtual.Size(PREVIEW_MAX_WH, 0);
        BaseVirtual.getMediaObjectOutSize(null, getPreviewAspectRatio(), size);
        return size;
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
