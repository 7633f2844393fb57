/*
 * Acts as a camera without a real one: the picture is the given media or, failing that, a blank
 * still. The menu fragment drives it through the listener methods: onRecorder starts a self-timer
 * or shoot, shoot takes a still or starts the mTick timer, and stopRecording ends the recording,
 * exporting the video through the engine or saving a still held for the recorded time. Each
 * finished take goes through addTake into mTakes, keeping the speed, filter, beauty and mirroring
 * in force when it is saved. onNext turns the takes into media for the result. Both timers run on
 * a main-looper Handler, and mPanel tracks which side panel hides the menu.
 */
package com.pelvovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvaza.BaseVirtual;
import com.alvaza.Music;
import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.listener.ExportListener;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.VideoConfig;
import com.alvaza.models.VisualFilterConfig;
import com.bumptech.glide.Glide;
import com.pelvovik.R;
import com.pelvovik.api.SdkEntry;
import com.pelvovik.base.BaseFragment;
import com.pelvovik.fragment.recorder.OnRecorderFragmentListener;
import com.pelvovik.fragment.recorder.RecorderFilterFragment;
import com.pelvovik.fragment.recorder.RecorderFragment;
import com.pelvovik.fragment.recorder.RecorderMenuListener;
import com.pelvovik.fragment.recorder.RecorderMusicFragment;
import com.pelvovik.manager.UIConfiguration;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.SysAlertDialog;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The recorder: takes photos and records videos, with a self-timer, speed, filter, beauty, front or
 * back camera and music to record to. The camera is the engine's: its picture is the media given
 * to the recorder (a template's own video), else a blank picture; a photo is a still of it, a
 * recording is a copy of it made by the engine (a still of it held for the recorded time when it
 * is no video). 完成 returns RESULT_OK with the takes' paths under {@link #EXTRA_MEDIA_PATH_LIST}
 * and the takes as media (trimmed, at their speed, filter and mirroring) under
 * {@link #EXTRA_MEDIA_LIST}.
 */
public class RecorderNewActivity extends BaseActivity implements RecorderMenuListener, OnRecorderFragmentListener {
    /** Result: the takes' paths (ArrayList of String). */
    public static final String EXTRA_MEDIA_PATH_LIST = "media_path_list";
    /** Result: the takes as media (ArrayList of MediaObject). */
    public static final String EXTRA_MEDIA_LIST = "extra_media_list";
    private static final String EXTRA_SOURCE = "recorder_source";
    /**
     * The menu mode, 0, 1 or 2 as onTemplate describes, handed to the menu through getMenuStatue.
     */
    private static final String EXTRA_MENU_STATUE = "recorder_menu_statue";
    private static final String EXTRA_DURATION = "recorder_duration";
    /** The music trim screen's request, as the music panel starts it. */
    private static final int REQUEST_MUSIC_TRIM = 617;
    /**
     * Only passed to the menu along with the shown duration.
     */
    private static final int FPS = 30;
    /** The blank camera picture's size, in pixels. */
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 1280;
    /** Shorter recordings are dropped, in milliseconds. */
    private static final int MIN_TAKE = 500;

    /**
     * Runs both timers on the main thread so they can touch views; onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Takes in the order they were made; each owns the file at its path.
     */
    private final ArrayList<Take> mTakes = new ArrayList<>();
    private MediaObject mSource;
    private int mMenuStatue;
    /** How long the recording must be, in milliseconds; 0 for any length. */
    private int mDuration;
    private VideoView mVideoView;
    private ImageView mIvPreview;
    private TextView mTvCountdown;
    private RecorderFragment mMenuFragment;
    private RecorderFilterFragment mFilterFragment;
    private RecorderMusicFragment mMusicFragment;
    /**
     * The filter or music panel now on screen, or null while the menu shows; back handling and
     * onResume check it.
     */
    private Fragment mPanel;
    private boolean mRecording;
    private long mRecordStart;
    /**
     * mDelay is the chosen self-timer in seconds; mCountdown is the seconds left, above 0 only
     * while the timer runs.
     */
    private int mDelay;
    private int mCountdown;
    /** Whether the self-timer ends in a photo (else a recording starts). */
    private boolean mCountdownPhoto;
    /**
     * Playback speed for the takes: 2 s recorded at speed 2 plays for 1 s.
     */
    private double mSpeed = 1.0;
    private Music mMusic;
    private FilterInfo mFilterInfo;
    private boolean mBeauty;
    private boolean mFront;
    private boolean mFlash;
    /**
     * Every 100 ms, updates the shown length and stops at the required length: with mDuration
     * 5000, takes of 3000 ms and 2000 ms running, it stops.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            int recorded = recordedTime() + currentTake();
            mMenuFragment.screenDuration(getTime(recorded), FPS);
            if (mDuration > 0 && recorded >= mDuration) {
                stopRecording();
            } else {
                mHandler.postDelayed(this, 100);
            }
        }
    };
    /**
     * With a delay of 3 it shows 3, then 2 and 1 a second apart, and shoots a second later, three
     * seconds after the start.
     */
    private final Runnable mCountdownTick = new Runnable() {
        @Override
        public void run() {
            mCountdown--;
            if (mCountdown > 0) {
                mTvCountdown.setText(String.valueOf(mCountdown));
                mHandler.postDelayed(this, 1000);
            } else {
                mTvCountdown.setVisibility(View.GONE);
                shoot(mCountdownPhoto);
            }
        }
    };

    /**
     * Opens the recorder for a template's slot.
     *
     * @param media     the template's own video, the camera's picture; null for none
     * @param audioType 0 photo or video, 1 video only, 2 photo only
     * @param duration  how long a video must be, in milliseconds (0 for any length)
     */
    public static void onTemplate(Activity activity, MediaObject media, int audioType, int duration, int requestCode) {
        Intent intent = new Intent(activity, RecorderNewActivity.class);
        intent.putExtra(EXTRA_SOURCE, media);
        intent.putExtra(EXTRA_MENU_STATUE, audioType);
        intent.putExtra(EXTRA_DURATION, duration);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_new);
        Intent intent = getIntent();
        mSource = intent.getParcelableExtra(EXTRA_SOURCE);
        mMenuStatue = intent.getIntExtra(EXTRA_MENU_STATUE, 0);
        // Photo-only mode has no required length, so the duration is forced to 0.
        mDuration = mMenuStatue == 2 ? 0 : intent.getIntExtra(EXTRA_DURATION, 0);
        mVideoView = $(R.id.vv_preview);
        mIvPreview = $(R.id.iv_preview);
        mTvCountdown = $(R.id.tv_countdown);
        showCamera();
        mMenuFragment = RecorderFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_menu, mMenuFragment).commit();
    }

    private boolean isVideoSource() {
        return mSource != null && mSource.getMediaType() == MediaType.MEDIA_VIDEO_TYPE;
    }

    /** Shows the camera's picture: the given video playing silently over and over, or a still. */
    private void showCamera() {
        if (isVideoSource()) {
            mVideoView.setVisibility(View.VISIBLE);
            // Playback starts only once the video is prepared; it loops and is muted.
            mVideoView.setOnPreparedListener(player -> {
                player.setLooping(true);
                player.setVolume(0, 0);
                mVideoView.start();
            });
            mVideoView.setVideoPath(mSource.getMediaPath());
        } else if (mSource != null) {
            mIvPreview.setVisibility(View.VISIBLE);
            Glide.with(this).load(mSource.getMediaPath()).into(mIvPreview);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A panel keeps the preview paused, so playback resumes only when none is open.
        if (isVideoSource() && mPanel == null) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen drops the timer and ends a running recording, which saves it like a
        // normal stop.
        cancelCountdown();
        if (mRecording) {
            stopRecording();
        }
        if (isVideoSource()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending ticks so none runs after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the open panel first, then the timer, then the recording, and cancels the
        // recorder only when the menu's onBackPress returns nonzero.
        if (mPanel instanceof BaseFragment) {
            ((BaseFragment) mPanel).onBackPressed();
        } else if (mCountdown > 0) {
            cancelCountdown();
        } else if (mRecording) {
            stopRecording();
        } else if (mMenuFragment.onBackPress() != 0) {
            onCancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The trimmed music is built from the returned file with its trim start and end as the
        // range, and is named after the file.
        if (requestCode == REQUEST_MUSIC_TRIM && resultCode == RESULT_OK && data != null) {
            MediaObject media = data.getParcelableExtra(TrimMediaActivity.EXTRA_MEDIA);
            if (media != null) {
                Music music = BaseVirtual.createMusic(media.getMediaPath());
                music.setTimeRange(media.getTrimStart(), media.getTrimEnd());
                setMusic(music, new File(media.getMediaPath()).getName());
                hidePanel();
            }
        }
    }

    private UIConfiguration getUIConfig() {
        // Null when there is no SDK service, and then the panels get null urls.
        return SdkEntry.getSdkService() == null ? null : SdkEntry.getSdkService().getUIConfig();
    }

    private void setMusic(Music music, String name) {
        mMusic = music;
        mMenuFragment.setMusic(name);
    }

    private void showPanel(Fragment panel) {
        if (isVideoSource()) {
            mVideoView.pause();
        }
        mPanel = panel;
        setViewVisibility(R.id.fl_panel, true);
        // The panel is added the first time and only shown later; commitAllowingStateLoss avoids
        // the exception a plain commit throws after state is saved.
        if (panel.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(mMenuFragment).show(panel).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().hide(mMenuFragment).add(R.id.fl_panel, panel)
                    .commitAllowingStateLoss();
        }
    }

    private void hidePanel() {
        if (mPanel == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(mPanel).show(mMenuFragment).commitAllowingStateLoss();
        mPanel = null;
        setViewVisibility(R.id.fl_panel, false);
        if (isVideoSource()) {
            mVideoView.start();
        }
    }

    /** A panel is done. */
    @Override
    public void onSure() {
        hidePanel();
    }

    @Override
    public int getMenuStatue() {
        return mMenuStatue;
    }

    @Override
    public boolean isNext() {
        // With mDuration 5000 and takes playing 3000 ms this is false; with no required length,
        // one take is enough.
        return !mTakes.isEmpty() && (mDuration <= 0 || recordedTime() >= mDuration);
    }

    @Override
    public void onBeauty() {
        mBeauty = !mBeauty;
        onToast(mBeauty ? R.string.recorder_beauty_on : R.string.recorder_beauty_off);
    }

    @Override
    public void onCancel() {
        // Cancelling deletes every take's file before closing.
        for (Take take : mTakes) {
            new File(take.path).delete();
        }
        mTakes.clear();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDelay(int delay) {
        mDelay = delay;
    }

    @Override
    public void onDeleteFile(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= mTakes.size()) {
            return;
        }
        new File(mTakes.remove(position).path).delete();
        // When the last take is removed, the menu is given an empty list.
        if (mTakes.isEmpty()) {
            mMenuFragment.setSaveFile(new ArrayList<>());
        }
    }

    @Override
    public void onDeleteMusic() {
        mMusic = null;
    }

    @Override
    public void onFilter() {
        // The filter panel is built once and reused, and is given the current filter each time it
        // opens; mFilterInfo is read when a take is created.
        if (mFilterFragment == null) {
            UIConfiguration config = getUIConfig();
            mFilterFragment = RecorderFilterFragment.newInstance(config == null ? null : config.mResTypeUrl,
                    config == null ? null : config.filterUrl);
            mFilterFragment.setFilterListener(new RecorderFilterFragment.OnFilterListener() {
                @Override
                public void onFilter(FilterInfo info) {
                    mFilterInfo = info;
                }

                @Override
                public void onToning() {
                    onToast(R.string.recorder_toning);
                }

                @Override
                public void videoPause() {
                    if (isVideoSource()) {
                        mVideoView.pause();
                    }
                }

                @Override
                public void videoStart() {
                    if (isVideoSource()) {
                        mVideoView.start();
                    }
                }
            });
        }
        mFilterFragment.setFilterInfo(mFilterInfo);
        showPanel(mFilterFragment);
    }

    @Override
    public void onFlash() {
        // The flash cannot be toggled while the front camera is on.
        if (mFront) {
            return;
        }
        mFlash = !mFlash;
        onToast(mFlash ? R.string.recorder_flash_on : R.string.recorder_flash_off);
    }

    @Override
    public void onMusic() {
        if (mMusicFragment == null) {
            UIConfiguration config = getUIConfig();
            mMusicFragment = RecorderMusicFragment.newInstance(config == null ? null : config.soundTypeUrl,
                    config == null ? null : config.soundUrl, config == null ? null : config.mCloudAuthorizationInfo);
            // Music picked in the panel goes to setMusic, just like the trimmed result in
            // onActivityResult.
            mMusicFragment.setMusicListener(this::setMusic);
        }
        showPanel(mMusicFragment);
    }

    @Override
    public void onNext() {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<MediaObject> mediaList = new ArrayList<>();
        // A take that cannot become media is skipped with a toast; its path is added only after
        // its media, so both lists stay aligned.
        for (Take take : mTakes) {
            try {
                mediaList.add(take.toMedia(this));
                paths.add(take.path);
            } catch (InvalidArgumentException e) {
                onToast(R.string.unknown_mistake);
            }
        }
        // With no usable take, the screen stays open.
        if (paths.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_MEDIA_PATH_LIST, paths);
        data.putParcelableArrayListExtra(EXTRA_MEDIA_LIST, mediaList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onRecorder(boolean isPhoto) {
        // The one button stops a recording, cancels a running timer, starts the timer when a delay
        // is set, or shoots at once.
        if (mRecording) {
            stopRecording();
        } else if (mCountdown > 0) {
            cancelCountdown();
        } else if (mDelay > 0) {
            mCountdown = mDelay;
            mCountdownPhoto = isPhoto;
            mTvCountdown.setText(String.valueOf(mCountdown));
            mTvCountdown.setVisibility(View.VISIBLE);
            // The first tick comes after a second, and the number shown is the full delay until
            // then.
            mHandler.postDelayed(mCountdownTick, 1000);
        } else {
            shoot(isPhoto);
        }
    }

    private void cancelCountdown() {
        mHandler.removeCallbacks(mCountdownTick);
        mCountdown = 0;
        mTvCountdown.setVisibility(View.GONE);
    }

    @Override
    public void onSpeed(double speed) {
        mSpeed = speed;
    }

    /** The front camera's picture shows mirrored, and so do its takes; it has no flash. */
    @Override
    public void onSwitch() {
        mFront = !mFront;
        if (mFront) {
            mFlash = false;
        }
        mMenuFragment.setEnabledFlash(!mFront);
        // Only the preview container is mirrored; each take keeps the mirroring in force when it
        // was saved.
        findViewById(R.id.fl_preview).setScaleX(mFront ? -1 : 1);
    }

    private void shoot(boolean isPhoto) {
        if (isPhoto) {
            // A photo has length 0.
            takeStill(0);
        } else {
            mRecording = true;
            // elapsedRealtime is not affected by changes to the wall clock, so recorded lengths
            // stay correct.
            mRecordStart = SystemClock.elapsedRealtime();
            mMenuFragment.setRecorderUI(true);
            mHandler.post(mTick);
        }
    }

    /** The takes' length as they play, in milliseconds. */
    private int recordedTime() {
        int time = 0;
        for (Take take : mTakes) {
            // A 4 s take at speed 2 adds 2000 ms.
            time += Utils.s2ms((float) (take.length / take.speed));
        }
        return time;
    }

    /** The running recording's length as it will play, in milliseconds. */
    private int currentTake() {
        // 3000 ms elapsed at speed 1.5 counts as 2000 ms.
        return (int) ((SystemClock.elapsedRealtime() - mRecordStart) / mSpeed);
    }

    private void stopRecording() {
        mRecording = false;
        mHandler.removeCallbacks(mTick);
        long elapsed = SystemClock.elapsedRealtime() - mRecordStart;
        mMenuFragment.setRecorderUI(false);
        // The check uses real elapsed time, not speed-adjusted time; under 500 ms there is a toast
        // and no take.
        if (elapsed < MIN_TAKE) {
            onToast(R.string.recorder_too_short);
            return;
        }
        float seconds = Utils.ms2s(elapsed);
        // A video source is exported by the engine; any other picture becomes a still that stands
        // for the recorded time.
        if (isVideoSource()) {
            recordVideo(seconds);
        } else {
            takeStill(seconds);
        }
    }

    /** The engine writes the recording: its picture (the given video) for the recorded time. */
    private void recordVideo(float seconds) {
        MediaObject media = mSource.copy();
        // The recording cannot run past the source video: 12 s recorded over a 10 s video gives
        // 10.
        float length = media.getIntrinsicDuration() > 0 ? Math.min(seconds, media.getIntrinsicDuration()) : seconds;
        media.setTimeRange(0, length);
        VirtualVideo video = new VirtualVideo();
        video.addScene(VirtualVideo.createScene().addMedia(media));
        if (mMusic != null) {
            try {
                video.addMusic(mMusic);
            } catch (InvalidArgumentException e) {
                // not reached: the music picked has a file
            }
        }
        String path = PathUtils.getTempFileNameForSdcard("recorder", "mp4");
        VideoConfig config = new VideoConfig();
        if (media.getWidth() > 0 && media.getHeight() > 0) {
            // The shorter side and width over height: a 1080×1920 source gives 1080 and 0.5625.
            config.setAspectRatio(Math.min(media.getWidth(), media.getHeight()), media.getWidth() / (float) media.getHeight());
        }
        video.export(this, path, config, new ExportListener() {
            @Override
            public void onExportStart() {
                SysAlertDialog.showLoadingDialog(RecorderNewActivity.this, R.string.recorder_saving);
            }

            @Override
            public boolean onExporting(int progress, int max) {
                // Reports to the engine on each progress step whether the screen is still open.
                return !isFinishing();
            }

            @Override
            public void onExportEnd(int result, int extra, String outPath) {
                SysAlertDialog.cancelLoadingDialog();
                // The engine video is released on every outcome, success or not.
                video.release();
                if (result == VirtualVideo.RESULT_SUCCESS) {
                    // The take keeps the clamped length, not the raw recorded time.
                    addTake(new Take(outPath, length));
                } else {
                    onToast(R.string.recorder_failed);
                }
            }
        });
    }

    /**
     * Saves a still of the camera's picture (where the given video plays now) as a JPEG: a photo,
     * or, with seconds, a recording of that long.
     */
    private void takeStill(float seconds) {
        // The still comes from where the preview is now playing, or time 0 for a non-video source.
        float time = isVideoSource() ? mVideoView.getCurrentPosition() / 1000f : 0;
        String path = PathUtils.getTempFileNameForSdcard("recorder", "jpg");
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            private boolean mSaved;

            @Override
            public void onBackground() {
                Bitmap frame = mSource == null ? null : CropRotateMirrorActivity.snapshot(RecorderNewActivity.this,
                        mSource, time);
                if (frame == null) {
                    // No source, or a failed snapshot, gives a black 720×1280 picture instead.
                    frame = Bitmap.createBitmap(CAMERA_WIDTH, CAMERA_HEIGHT, Bitmap.Config.ARGB_8888);
                    frame.eraseColor(Color.BLACK);
                }
                try (FileOutputStream out = new FileOutputStream(path)) {
                    // JPEG at quality 90; mSaved is true only when compress reports success.
                    mSaved = frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException e) {
                    mSaved = false;
                } finally {
                    // The bitmap is recycled in finally, after the write, whether it succeeded or
                    // not.
                    frame.recycle();
                }
            }

            @Override
            public void onEnd() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mSaved) {
                    // A seconds value of 0 makes a photo; more than 0 makes a still that stands
                    // for a recording of that length.
                    addTake(new Take(path, seconds));
                } else {
                    onToast(R.string.recorder_failed);
                }
            }
        });
    }

    private void addTake(Take take) {
        mTakes.add(take);
        ArrayList<String> added = new ArrayList<>();
        added.add(take.path);
        // Only the new take's path is passed to the menu.
        mMenuFragment.setSaveFile(added);
    }

    /** A photo or recording, with the settings it was made with. */
    private class Take {
        final String path;
        /** Seconds recorded; 0 for a photo. */
        final float length;
        /**
         * Field initialisers run when the Take is constructed, so these settings are read when the
         * export or still save finishes.
         */
        final double speed = mSpeed;
        final boolean mirrored = mFront;
        final VisualFilterConfig filter = mFilterInfo == null ? null : mFilterInfo.getLookupConfig();
        final boolean beauty = mBeauty;

        Take(String path, float length) {
            this.path = path;
            this.length = length;
        }

        /** The take as a media for the editor: its length, speed, mirroring, filter and beauty. */
        MediaObject toMedia(Activity activity) throws InvalidArgumentException {
            MediaObject media = new MediaObject(activity, path);
            // Only recordings get a range and speed; a photo keeps the media's defaults.
            if (length > 0) {
                // A video file's range is clamped to its real duration; a JPEG still is held from
                // 0 to the recorded length.
                float end = media.getMediaType() == MediaType.MEDIA_VIDEO_TYPE && media.getIntrinsicDuration() > 0
                        ? Math.min(length, media.getIntrinsicDuration()) : length;
                media.setTimeRange(0, end);
                media.setSpeed((float) speed);
            }
            if (mirrored) {
                media.setFlipType(FlipType.FLIP_TYPE_HORIZONTAL);
            }
            // The look filter goes before beauty, and the filter list is applied only when it is
            // not empty.
            ArrayList<VisualFilterConfig> filters = new ArrayList<>();
            if (filter != null) {
                filters.add(filter);
            }
            if (beauty) {
                filters.add(new VisualFilterConfig.SkinBeauty(0.5f, 0.5f));
            }
            if (!filters.isEmpty()) {
                media.changeFilterList(filters);
            }
            return media;
        }
    }
}
