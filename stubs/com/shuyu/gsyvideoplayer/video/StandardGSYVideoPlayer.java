/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (GSYVideoPlayer is not served here): a
 * view that plays a URL or a file through android.media.MediaPlayer on a TextureView. The layout
 * of getLayoutId() is inflated into it; the surface goes into its view named surface_container
 * (else into the player itself), and its views named loading, thumb, start, layout_top,
 * layout_bottom and bottom_progressbar, where present, are the player's widgets.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * This stub never enters state 3, which GSYVideoPlayer uses as
     * CURRENT_STATE_PLAYING_BUFFERING_START while a playing video waits for data, so listeners
     * here see only the states below.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 300;

    protected TextureView mTextureView;
    protected ViewGroup mTextureViewContainer;
    protected boolean mIfCurrentIsFullscreen = false;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected boolean mLooping;
    protected boolean mIsTouchWiget = true;
    protected long mSeekOnStart;
    protected int mPlayPosition = -1;

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private boolean mPauseBeforePrepared;
    private int mBufferPercent;
    private int mVideoWidth;
    private int mVideoHeight;
    private GSYVideoProgressListener mProgressListener;
    private GSYStateUiListener mStateUiListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = this::reportProgress;
    private float mDownX;
    private float mDownY;
    private int mDownPosition;
    private long mSeekTarget = -1;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Builds the player's views; runs from the constructor. */
    protected void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        View container = findWidget("surface_container");
        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : this;
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mTextureView.setOnTouchListener(this::onSurfaceTouch);
        mTextureViewContainer.addView(mTextureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View start = findWidget("start");
        if (start != null) {
            start.setOnClickListener(v -> clickStartIcon());
        }
    }

    /** The layout inflated into the player; 0 for none. */
    public int getLayoutId() {
        // Nothing is inflated here unless a subclass returns a layout, while GSYVideoPlayer's
        // StandardGSYVideoPlayer returns its own standard layout with the title, progress and
        // control widgets.
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay and title are ignored here and the URL is always accepted, while
        // GSYVideoPlayer's setUp can cache the video as it plays and shows the title in the
        // player's title view.
        release();
        mUrl = url;
        return true;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /** Whether touches on the surface reach touchSurfaceDown/Move/Up. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Where the next start begins, in milliseconds. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mStateUiListener = listener;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mStateUiListener != null) {
            mStateUiListener.onStateChanged(state);
        }
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /** Prepares the URL set up and plays it once prepared; the player playing before stops. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        releaseMedia();
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().release();
        }
        manager.setListener(this);
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mPauseBeforePrepared = false;
        mBufferPercent = 0;
        player.setLooping(mLooping);
        player.setOnPreparedListener(mp -> onPrepared());
        player.setOnCompletionListener(mp -> onAutoCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            onError();
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            post(this::changeTextureViewShowType);
        });
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        changeUiToPreparingShow();
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl));
            player.prepareAsync();
        } catch (Exception e) {
            onError();
        }
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING && mMediaPlayer != null) {
            mMediaPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            mHandler.removeCallbacks(mProgressTask);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = false;
        } else if (mCurrentState == CURRENT_STATE_PAUSE && mMediaPlayer != null) {
            play();
        }
    }

    /** Stops playing and frees the media player; setUp/startPlayLogic may follow. */
    public void release() {
        releaseMedia();
        setStateAndUi(CURRENT_STATE_NORMAL);
        changeUiToNormal();
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() == this) {
            manager.setListener(null);
        }
    }

    /** Hides the player's widgets, leaving the surface alone. */
    protected void hideAllWidget() {
        for (String name : new String[]{"layout_top", "layout_bottom", "start", "loading", "thumb",
                "bottom_progressbar"}) {
            setWidgetVisibility(name, View.INVISIBLE);
        }
    }

    protected void changeUiToNormal() {
        setWidgetVisibility("loading", View.INVISIBLE);
        setWidgetVisibility("thumb", View.VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setWidgetVisibility("loading", View.VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setWidgetVisibility("loading", View.INVISIBLE);
        setWidgetVisibility("thumb", View.INVISIBLE);
    }

    protected void changeUiToError() {
        setWidgetVisibility("loading", View.INVISIBLE);
    }

    /** Fits the surface to the video's aspect ratio inside its container. */
    protected void changeTextureViewShowType() {
        if (mTextureView == null) {
            return;
        }
        ViewGroup.LayoutParams params = mTextureView.getLayoutParams();
        int width = mTextureViewContainer.getWidth();
        int height = mTextureViewContainer.getHeight();
        if (mVideoWidth > 0 && mVideoHeight > 0 && width > 0 && height > 0) {
            float scale = Math.min((float) width / mVideoWidth, (float) height / mVideoHeight);
            params.width = Math.round(mVideoWidth * scale);
            params.height = Math.round(mVideoHeight * scale);
        } else {
            params.width = getTextureParams();
            params.height = getTextureParams();
        }
        mTextureView.setLayoutParams(params);
    }

    protected int getTextureParams() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** The Activity the player is shown in, else its own context. */
    public Context getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : getContext();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::changeTextureViewShowType);
    }

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mDownPosition = isPrepared() ? mMediaPlayer.getCurrentPosition() : 0;
        mSeekTarget = -1;
    }

    /** A horizontal drag across the whole surface seeks through the whole video. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        // Only the horizontal part of a drag is used here; GSYVideoPlayer also turns vertical
        // drags into volume or brightness changes, which this stub ignores.
        if (isPrepared() && getWidth() > 0) {
            int duration = mMediaPlayer.getDuration();
            long target = mDownPosition + (long) (deltaX / getWidth() * duration);
            mSeekTarget = Math.max(0, Math.min(duration, target));
        }
    }

    protected void touchSurfaceUp() {
        if (mSeekTarget >= 0 && isPrepared()) {
            mMediaPlayer.seekTo((int) mSeekTarget);
        }
        mSeekTarget = -1;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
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

    private boolean onSurfaceTouch(View view, MotionEvent event) {
        if (!mIsTouchWiget) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchSurfaceDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                touchSurfaceMove(event.getX() - mDownX, event.getY() - mDownY, event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchSurfaceUp();
                break;
            default:
                break;
        }
        return true;
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || mMediaPlayer == null) {
            return;
        }
        if (mSeekOnStart > 0) {
            mMediaPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        if (mPauseBeforePrepared) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            play();
        }
    }

    private void play() {
        mMediaPlayer.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        changeUiToPlayingShow();
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    private void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mHandler.removeCallbacks(mProgressTask);
    }

    private void onError() {
        releaseMedia();
        setStateAndUi(CURRENT_STATE_ERROR);
        changeUiToError();
    }

    private void reportProgress() {
        if (mCurrentState != CURRENT_STATE_PLAYING || mMediaPlayer == null) {
            return;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (mProgressListener != null) {
            long progress = duration > 0 ? position * 100 / duration : 0;
            mProgressListener.onProgress(progress, mBufferPercent, position, duration);
        }
        mHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL_MS);
    }

    private boolean isPrepared() {
        return mMediaPlayer != null
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
    }

    private void releaseMedia() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            player.release();
        }
    }

    private View findWidget(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void setWidgetVisibility(String name, int visibility) {
        View widget = findWidget(name);
        if (widget != null) {
            widget.setVisibility(visibility);
        }
    }
}
