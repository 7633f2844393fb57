/*
 * Lets the user choose the part of a media to keep as music with a two-handled bar, hear it, and
 * return the media with that time range set. onCreate places the handles from the media's current
 * trim, with the bar's right value being the amount cut from the end; getStart and getEnd turn the
 * handles back into seconds. play starts a MediaPlayer made on first use at the part's start, and
 * mProgress polls on the main looper to pause at the part's end. pause, onPause and onDestroy stop
 * the polling and the player, and onSure refuses a part shorter than MIN_LENGTH.
 */
package com.pelvovik.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaza.models.MediaObject;
import com.pelvovik.R;
import com.pelvovik.ui.edit.DoubleHeadedDragBar;
import com.pelvovik.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Cuts the part of a media's sound to use as music: the two handles of the bar mark its start and
 * end, and the part can be heard. Returns RESULT_OK with the media, trimmed to that part, under
 * {@link #EXTRA_MEDIA}.
 */
public class TrimMediaActivity extends BaseActivity {
    /** The media given and returned (MediaObject). */
    public static final String EXTRA_MEDIA = "extra_media_objects";
    /** The shortest part that can be taken, in seconds. */
    private static final float MIN_LENGTH = 1f;

    /**
     * The handler is on the main looper, so mProgress runs on the UI thread together with the
     * player calls and the views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaObject mMedia;
    private DoubleHeadedDragBar mDragBar;
    private TextView mTvRange;
    private ImageView mIvPlay;
    /**
     * Created by the first play and kept for later plays until onDestroy releases it.
     */
    private MediaPlayer mPlayer;
    /**
     * The media's full length in seconds, used as the bar's maximum; read once in onCreate.
     */
    private float mDuration;
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null || !mPlayer.isPlaying()) {
                return;
            }
            // The check runs every 50 ms, so playback can go up to about that far past the end
            // before it pauses. Example: with an end of 12.5 s, it pauses once the position
            // reaches 12500 ms.
            if (mPlayer.getCurrentPosition() >= Utils.s2ms(getEnd())) {
                pause();
            } else {
                mHandler.postDelayed(this, 50);
            }
        }
    };

    /** Opens the media to cut its sound. */
    public static void onMusictTrim(Context context, MediaObject media, int requestCode) {
        Intent intent = new Intent(context, TrimMediaActivity.class);
        intent.putExtra(EXTRA_MEDIA, media);
        startForResult(context, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMedia = getIntent().getParcelableExtra(EXTRA_MEDIA);
        // Without a media the screen closes with no result set.
        if (mMedia == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_trim_media);
        mDuration = mMedia.getIntrinsicDuration();
        TextView name = $(R.id.tv_name);
        name.setText(new File(mMedia.getMediaPath()).getName());
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        $(R.id.tv_sure).setOnClickListener(v -> onSure());
        mTvRange = $(R.id.tv_range);
        mIvPlay = $(R.id.iv_play);
        mIvPlay.setOnClickListener(v -> {
            if (mPlayer != null && mPlayer.isPlaying()) {
                pause();
            } else {
                play();
            }
        });

        mDragBar = $(R.id.drag_bar);
        mDragBar.setMaxValue(mDuration);
        // An end that is not after the start counts as untrimmed and means the whole length.
        // Example: length 30 with a trim of 5 to 20 puts the left handle at 5 and the right at 10;
        // a trim of 0 to 0 gives 0 and 0.
        float end = mMedia.getTrimEnd() > mMedia.getTrimStart() ? mMedia.getTrimEnd() : mDuration;
        mDragBar.setLeftProgress(Math.max(0, mMedia.getTrimStart()));
        // The right value is the amount cut from the end, not an end time; Math.max stops an end
        // past the length from giving a negative value.
        mDragBar.setRightProgress(Math.max(0, mDuration - end));
        mDragBar.addDoubleListener(new DoubleHeadedDragBar.OnDoubleDragListener() {
            @Override
            public void onDown() {
                // Playback stops as soon as a handle is touched, so the part heard always matches
                // the handles.
                pause();
            }

            @Override
            public void onLeft(float progress) {
                showRange();
            }

            @Override
            public void onRight(float progress) {
                showRange();
            }

            @Override
            public void onUp() {
                showRange();
            }
        });
        showRange();
    }

    private float getStart() {
        return mDragBar.getLeftProgress();
    }

    private float getEnd() {
        // Example: a length of 30 and a right value of 10 give an end of 20 seconds.
        return mDuration - mDragBar.getRightProgress();
    }

    private void showRange() {
        // Shows the start, the end and the part's length, each in milliseconds through Utils.s2ms
        // and getTime.
        mTvRange.setText(getString(R.string.trim_range, getTime(Utils.s2ms(getStart())), getTime(Utils.s2ms(getEnd())),
                getTime(Utils.s2ms(getEnd() - getStart()))));
    }

    /** Plays the part from its start. */
    private void play() {
        try {
            if (mPlayer == null) {
                // The source is set and prepared only once; later plays only seek.
                mPlayer = new MediaPlayer();
                mPlayer.setDataSource(this, Uri.parse(mMedia.getMediaPath()));
                mPlayer.prepare();
            }
            // Every play starts at the part's start, not where the last pause stopped.
            mPlayer.seekTo(Utils.s2ms(getStart()));
            mPlayer.start();
        } catch (IOException | RuntimeException e) {
            onToast(R.string.trim_play_failed);
            return;
        }
        mIvPlay.setImageResource(R.drawable.icon_pause);
        mHandler.post(mProgress);
    }

    private void pause() {
        // The callback is removed first, so polling stops even when the player is not playing.
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        mIvPlay.setImageResource(R.drawable.icon_play);
    }

    private void onSure() {
        // Example: a start of 3.2 and an end of 3.9 give 0.7 seconds, under MIN_LENGTH, so only
        // the toast shows.
        if (getEnd() - getStart() < MIN_LENGTH) {
            onToast(getString(R.string.trim_too_short, (int) MIN_LENGTH));
            return;
        }
        pause();
        // The range is set on the MediaObject received here, which is then sent back under the
        // same key.
        mMedia.setTimeRange(getStart(), getEnd());
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_MEDIA, mMedia));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mIvPlay is null when onCreate finished early without a media, and pause would touch it.
        if (mIvPlay != null) {
            pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling stops before the player is released and set to null, and mProgress returns early
        // on a null player.
        mHandler.removeCallbacks(mProgress);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
