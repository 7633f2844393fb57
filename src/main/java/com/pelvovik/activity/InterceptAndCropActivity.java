/*
 * Lets the user choose which part of a video plays in a template slot and crop a still of it to
 * the slot's shape. onCreate reads the two media, works out the slot's shape, and sets up the
 * start slider only when the video is longer than the slot. loadFrame renders the still at mStart
 * on a worker thread, then fits the crop view over it and reapplies mFirstCrop. mFirstCrop is the
 * crop kept between stills: keepCrop refreshes it before the still is replaced and again in
 * onSure, which returns the result.
 */
package com.pelvovik.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.pelvovik.R;
import com.pelvovik.utils.Utils;

/**
 * Fits a template slot's media to the slot: the user slides which part of the video plays (a
 * window as long as the slot) and crops the picture to the slot's shape. Returns RESULT_OK with
 * "trim_start" (float, seconds into the video), "crop" (RectF, fractions of the media), "show"
 * (RectF, where the media shows in the frame, as the template has it) and "angle" (int, the
 * media's show angle).
 */
public class InterceptAndCropActivity extends BaseActivity {
    /**
     * Result keys, read by the caller from the returned Intent; the private keys below are only
     * written by newInstance and read here.
     */
    public static final String EXTRA_TRIM_START = "trim_start";
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_SHOW = "show";
    public static final String EXTRA_ANGLE = "angle";
    private static final String EXTRA_SOURCE = "source_media";
    private static final String EXTRA_DURATION = "duration";
    private static final String EXTRA_TARGET = "target_media";
    private static final String EXTRA_ASPECT_RATIO = "aspect_ratio";
    private static final String EXTRA_FRAME_WIDTH = "frame_width";
    private static final String EXTRA_FRAME_HEIGHT = "frame_height";

    private MediaObject mSource;
    private MediaObject mTarget;
    private ImageView mIvFrame;
    private CropRotateMirrorActivity.CropFrameView mCropView;
    private TextView mTvTime;
    /** Seconds of the video that play in the slot. */
    private float mLength;
    /** Where that window starts in the video, in seconds. */
    private float mStart;
    private float mAspectRatio;
    /**
     * The crop as fractions of the media, starting at the whole picture; readCrop then fills it
     * from the source, it is reapplied to every new still, and it is what gets returned.
     */
    private final RectF mFirstCrop = new RectF(0, 0, 1, 1);
    /**
     * Null until the first still arrives, which is how keepCrop tells that the crop view has a
     * picture to read from.
     */
    private Bitmap mFrame;

    /**
     * @param source      the slot's media now (a copy)
     * @param duration    how long it plays in the slot, in milliseconds
     * @param target      the template's own media of the slot
     * @param aspectRatio the template frame's width to height
     * @param frameWidth  the preview frame's width, in pixels
     * @param frameHeight the preview frame's height, in pixels
     */
    public static void newInstance(Activity activity, MediaObject source, int duration, MediaObject target,
                                   float aspectRatio, int frameWidth, int frameHeight, int requestCode) {
        Intent intent = new Intent(activity, InterceptAndCropActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_DURATION, duration);
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_ASPECT_RATIO, aspectRatio);
        intent.putExtra(EXTRA_FRAME_WIDTH, frameWidth);
        intent.putExtra(EXTRA_FRAME_HEIGHT, frameHeight);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mSource = intent.getParcelableExtra(EXTRA_SOURCE);
        mTarget = intent.getParcelableExtra(EXTRA_TARGET);
        // Without both media there is nothing to crop and no show rect to read, so the screen
        // closes before any view is set up.
        if (mSource == null || mTarget == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_intercept_and_crop);
        // Must come after the null check, since slotAspectRatio reads both mTarget and mSource.
        mAspectRatio = slotAspectRatio(intent);
        mLength = Utils.ms2s(intent.getIntExtra(EXTRA_DURATION, 0));
        mStart = mSource.getTrimStart();

        mIvFrame = $(R.id.iv_frame);
        mCropView = $(R.id.crop_view);
        mCropView.setAspectRatio(mAspectRatio);
        mTvTime = $(R.id.tv_time);
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        $(R.id.tv_sure).setOnClickListener(v -> onSure());

        // Starting from the source's saved crop means reopening the screen keeps the crop chosen
        // last time.
        CropRotateMirrorActivity.readCrop(mSource, mFirstCrop);

        SeekBar seekBar = $(R.id.sb_start);
        // The latest start that still leaves a whole window: a 10 s video in a 3 s slot gives 7,
        // so the slider runs from 0 to 7000 ms.
        float range = mSource.getIntrinsicDuration() - mLength;
        // Photos, and videos no longer than the slot, have nothing to slide, so the time row is
        // hidden and mStart stays at the source's trim start.
        boolean video = mSource.getMediaType() == MediaType.MEDIA_VIDEO_TYPE && range > 0;
        setViewVisibility(R.id.ll_time, video);
        if (video) {
            // Keeps the saved start inside the slider's range; a saved 8 s with a range of 7
            // becomes 7.
            mStart = Math.max(0, Math.min(mStart, range));
            seekBar.setMax(Utils.s2ms(range));
            seekBar.setProgress(Utils.s2ms(mStart));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    mStart = Utils.ms2s(progress);
                    showTime();
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                    // The crop is saved as the drag begins, because the still it was drawn on is
                    // about to be replaced and loadFrame reapplies mFirstCrop.
                    keepCrop();
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                    // One snapshot is made when the finger lifts rather than one on every progress
                    // step.
                    loadFrame();
                }
            });
            showTime();
        }
        loadFrame();
    }

    /**
     * The slot's shape in the media's own pixels: where the template shows its media in the frame
     * (the whole frame when it fills it), the other way round when the media is turned a quarter.
     */
    private float slotAspectRatio(Intent intent) {
        float ratio = intent.getFloatExtra(EXTRA_ASPECT_RATIO, 0);
        RectF show = mTarget.getShowRectF();
        int width = intent.getIntExtra(EXTRA_FRAME_WIDTH, 0);
        int height = intent.getIntExtra(EXTRA_FRAME_HEIGHT, 0);
        // Show is in fractions of the frame, so its pixel shape is width fraction times frame
        // width over height fraction times frame height; show 0.5 by 1 in a 1080×1920 frame gives
        // 540/1920 = 0.28125.
        if (show != null && !show.isEmpty() && width > 0 && height > 0) {
            ratio = show.width() * width / (show.height() * height);
        }
        // With no usable ratio, 0 is passed on to the crop view as is.
        if (ratio <= 0) {
            return 0;
        }
        // A quarter turn swaps width and height, so 0.5 becomes 2.
        return mSource.checkIsLandRotate() ? 1 / ratio : ratio;
    }

    private void showTime() {
        // With mStart 2 and mLength 3 the label shows the times for 2000 and 5000 ms.
        mTvTime.setText(getString(R.string.intercept_time, getTime(Utils.s2ms(mStart)),
                getTime(Utils.s2ms(mStart + mLength))));
    }

    private void keepCrop() {
        // Before the first still, the crop view has no image bounds, so mFirstCrop keeps what
        // readCrop gave it.
        if (mFrame != null) {
            mFirstCrop.set(mCropView.getCrop());
        }
    }

    /** The still at the window's start, by the engine. */
    private void loadFrame() {
        // A copy, so the source's own range, crop, angle and flip are left untouched.
        MediaObject media = mSource.copy();
        // The 0.1 s floor keeps the range from being empty when the duration is 0.
        media.setTimeRange(mStart, mStart + Math.max(mLength, 0.1f));
        // Crop, angle and flip are cleared so the still is the whole picture, unturned and
        // unmirrored, which is the space mFirstCrop's fractions are measured in.
        media.setClipRectF(null);
        media.setShowAngle(0);
        media.setFlipType(FlipType.FLIP_TYPE_NONE);
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            private Bitmap mBitmap;

            @Override
            public void onBackground() {
                // Time 0 of the copied media's range, which starts at mStart.
                mBitmap = CropRotateMirrorActivity.snapshot(InterceptAndCropActivity.this, media, 0);
            }

            @Override
            public void onEnd() {
                // The snapshot can finish after the screen has closed; in that case its views are
                // no longer touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mBitmap == null) {
                    onToast(R.string.crop_frame_failed);
                    return;
                }
                mFrame = mBitmap;
                mIvFrame.setImageBitmap(mBitmap);
                // Posting waits until the view has taken the new bitmap, so fitCenter measures the
                // laid-out view against the bitmap's size.
                mIvFrame.post(() -> {
                    mCropView.setImageBounds(CropRotateMirrorActivity.fitCenter(mIvFrame, mBitmap.getWidth(),
                            mBitmap.getHeight()));
                    // Every new still gets the same crop back, so dragging the time slider keeps
                    // the user's crop.
                    mCropView.setCrop(mFirstCrop);
                });
            }
        });
    }

    private void onSure() {
        // mFirstCrop is otherwise only updated when a drag starts, so the latest crop is read
        // here.
        keepCrop();
        Intent data = new Intent();
        data.putExtra(EXTRA_TRIM_START, mStart);
        data.putExtra(EXTRA_CROP, mFirstCrop);
        // The template's show rect wins; the source's is used only when the template has none.
        RectF show = mTarget.getShowRectF() != null ? mTarget.getShowRectF() : mSource.getShowRectF();
        data.putExtra(EXTRA_SHOW, show);
        // The angle is returned unchanged from the source.
        data.putExtra(EXTRA_ANGLE, mSource.getShowAngle());
        setResult(RESULT_OK, data);
        finish();
    }
}
