package com.pelvovik.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.alvaza.VirtualVideo;
import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;

/**
 * Crops, turns (in quarter turns, like the editor's 旋转) and mirrors the first media of a scene,
 * on a still of it. Returns RESULT_OK with the changed scene under "intent_extra_scene": its media
 * has a clip rectangle (in the media's pixels, the whole media when nothing was cut), its show
 * angle and its flip.
 */
public class CropRotateMirrorActivity extends BaseActivity {
    /** The scene given and returned. */
    public static final String EXTRA_SCENE = "intent_extra_scene";
    private static final String EXTRA_LOCK_ANGLE = "lock_angle";
    /** The longest side of the still, in pixels. */
    static final int FRAME_SIZE = 720;

    private Scene mScene;
    private MediaObject mMedia;
    private ImageView mIvFrame;
    private CropFrameView mCropView;
    private Bitmap mFrame;
    /** The media's show angle (the media turns the other way round from the drag frame). */
    private int mAngle;
    private boolean mFlipHor;
    private boolean mFlipVer;
    /** The crop as fractions of the media, before it is turned or mirrored. */
    private final RectF mCrop = new RectF(0, 0, 1, 1);

    /**
     * Opens the scene's first media to crop, turn and mirror.
     *
     * @param lockAngle whether the media's angle is locked (it can't be turned then)
     */
    public static void onCropEdit(Context context, Scene scene, boolean lockAngle, int requestCode) {
        Intent intent = new Intent(context, CropRotateMirrorActivity.class);
        intent.putExtra(EXTRA_SCENE, scene);
        intent.putExtra(EXTRA_LOCK_ANGLE, lockAngle);
        startForResult(context, intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScene = getIntent().getParcelableExtra(EXTRA_SCENE);
        if (mScene == null || mScene.getAllMedia().isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_crop_rotate_mirror);
        mMedia = mScene.getAllMedia().get(0);
        mAngle = Math.round(mMedia.getAngle() / 90f) % 4 * 90;
        FlipType flip = mMedia.getFlipType();
        mFlipHor = flip == FlipType.FLIP_TYPE_HORIZONTAL || flip == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        mFlipVer = flip == FlipType.FLIP_TYPE_VERTICAL || flip == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        readCrop(mMedia, mCrop);

        mIvFrame = $(R.id.iv_frame);
        mCropView = $(R.id.crop_view);
        $(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        $(R.id.tv_sure).setOnClickListener(v -> onSure());
        View rotate = $(R.id.tv_rotate);
        boolean lockAngle = getIntent().getBooleanExtra(EXTRA_LOCK_ANGLE, false);
        rotate.setEnabled(!lockAngle);
        rotate.setAlpha(lockAngle ? 0.4f : 1f);
        rotate.setOnClickListener(v -> {
            keepCrop();
            mAngle = (mAngle + 90) % 360;
            showFrame();
        });
        $(R.id.tv_mirror_hor).setOnClickListener(v -> {
            keepCrop();
            mFlipHor = !mFlipHor;
            showFrame();
        });
        $(R.id.tv_mirror_ver).setOnClickListener(v -> {
            keepCrop();
            mFlipVer = !mFlipVer;
            showFrame();
        });
        $(R.id.tv_reset).setOnClickListener(v -> {
            ((RadioGroup) $(R.id.rg_ratio)).check(R.id.rb_ratio_free);
            mCrop.set(0, 0, 1, 1);
            showFrame();
        });
        ((RadioGroup) $(R.id.rg_ratio)).setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_ratio_1_1) {
                mCropView.setAspectRatio(1f);
            } else if (checkedId == R.id.rb_ratio_16_9) {
                mCropView.setAspectRatio(16 / 9f);
            } else if (checkedId == R.id.rb_ratio_9_16) {
                mCropView.setAspectRatio(9 / 16f);
            } else {
                mCropView.setAspectRatio(0);
            }
        });
        loadFrame();
    }

    /** The still comes from the engine: the scene's first frame. */
    private void loadFrame() {
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            private Bitmap mBitmap;

            @Override
            public void onBackground() {
                MediaObject plain = mMedia.copy();
                plain.setClipRectF(null);
                plain.setShowAngle(0);
                plain.setFlipType(FlipType.FLIP_TYPE_NONE);
                mBitmap = snapshot(CropRotateMirrorActivity.this, plain, 0);
            }

            @Override
            public void onEnd() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (mBitmap == null) {
                    onToast(R.string.crop_frame_failed);
                    return;
                }
                mFrame = mBitmap;
                showFrame();
            }
        });
    }

    /**
     * A still of the media at time (seconds from its trim start), by the engine, at most
     * {@link #FRAME_SIZE} on its longest side; null when none could be read.
     */
    public static Bitmap snapshot(Context context, MediaObject media, float time) {
        int width = media.getWidth() > 0 ? media.getWidth() : FRAME_SIZE;
        int height = media.getHeight() > 0 ? media.getHeight() : FRAME_SIZE;
        float scale = Math.min(1f, FRAME_SIZE / (float) Math.max(width, height));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), Bitmap.Config.ARGB_8888);
        VirtualVideo video = new VirtualVideo();
        video.addScene(VirtualVideo.createScene().addMedia(media.copy()));
        boolean read = video.getSnapshot(context, time, bitmap, false);
        video.release();
        if (!read) {
            bitmap.recycle();
            return null;
        }
        return bitmap;
    }

    /** The turn and mirror of a media on the unit square, as the preview shows them. */
    public static Matrix displayMatrix(int angle, boolean flipHor, boolean flipVer) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-angle, 0.5f, 0.5f);
        matrix.postScale(flipHor ? -1 : 1, flipVer ? -1 : 1, 0.5f, 0.5f);
        return matrix;
    }

    /** Takes the crop shown on the turned and mirrored still back to the media's own fractions, into crop. */
    public static void keepCrop(RectF crop, RectF shown, int angle, boolean flipHor, boolean flipVer) {
        Matrix inverse = new Matrix();
        displayMatrix(angle, flipHor, flipVer).invert(inverse);
        inverse.mapRect(crop, shown);
        crop.intersect(0, 0, 1, 1);
    }

    /** The still turned and mirrored as the media will show. */
    public static Bitmap turn(Bitmap frame, int angle, boolean flipHor, boolean flipVer) {
        Matrix matrix = new Matrix();
        matrix.postRotate(-angle);
        matrix.postScale(flipHor ? -1 : 1, flipVer ? -1 : 1);
        return Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
    }

    /** Sets crop to the media's crop as fractions of it; leaves it when the media has none. */
    public static void readCrop(MediaObject media, RectF crop) {
        RectF clip = media.getClipRectF();
        if (clip != null && !clip.isEmpty() && media.getWidth() > 0 && media.getHeight() > 0) {
            crop.set(clip.left / media.getWidth(), clip.top / media.getHeight(),
                    clip.right / media.getWidth(), clip.bottom / media.getHeight());
            crop.intersect(0, 0, 1, 1);
        }
    }

    /** Gives the media the crop (fractions of it), the turn and the mirror. */
    public static void applyCrop(MediaObject media, RectF crop, int angle, boolean flipHor, boolean flipVer) {
        int width = Math.max(1, media.getWidth());
        int height = Math.max(1, media.getHeight());
        media.setClipRectF(new RectF(crop.left * width, crop.top * height, crop.right * width,
                crop.bottom * height));
        media.setShowAngle(angle);
        media.setFlipType(flipHor && flipVer ? FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL
                : flipHor ? FlipType.FLIP_TYPE_HORIZONTAL
                : flipVer ? FlipType.FLIP_TYPE_VERTICAL : FlipType.FLIP_TYPE_NONE);
    }

    /** Takes the crop as shown back to the media's own fractions. */
    private void keepCrop() {
        if (mFrame == null) {
            return;
        }
        keepCrop(mCrop, mCropView.getCrop(), mAngle, mFlipHor, mFlipVer);
    }

    /** Shows the still turned and mirrored, with the crop over it. */
    private void showFrame() {
        if (mFrame == null) {
            return;
        }
        Bitmap shown = turn(mFrame, mAngle, mFlipHor, mFlipVer);
        mIvFrame.setImageBitmap(shown);
        RectF crop = new RectF();
        displayMatrix(mAngle, mFlipHor, mFlipVer).mapRect(crop, mCrop);
        mIvFrame.post(() -> {
            mCropView.setImageBounds(fitCenter(mIvFrame, shown.getWidth(), shown.getHeight()));
            mCropView.setCrop(crop);
        });
    }

    /** Where a picture of this size shows inside the image view (fit centre), in the view's pixels. */
    public static RectF fitCenter(View view, int width, int height) {
        float scale = Math.min(view.getWidth() / (float) width, view.getHeight() / (float) height);
        float w = width * scale;
        float h = height * scale;
        return new RectF((view.getWidth() - w) / 2, (view.getHeight() - h) / 2,
                (view.getWidth() + w) / 2, (view.getHeight() + h) / 2);
    }

    private void onSure() {
        keepCrop();
        applyCrop(mMedia, mCrop, mAngle, mFlipHor, mFlipVer);
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCENE, mScene));
        finish();
    }

    /**
     * The crop frame over a picture: the part outside is dimmed; a finger inside moves the frame, a
     * finger at a corner sizes it (keeping its shape when an aspect ratio is set).
     */
    public static class CropFrameView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mBounds = new RectF();
        private final RectF mRect = new RectF();
        private final float mTouchSize = CoreUtils.dpToPixel(24);
        private final float mMinSize = CoreUtils.dpToPixel(32);
        private float mAspectRatio;
        /** -1 none, 0..3 the corner held (left-top, right-top, right-bottom, left-bottom), 4 moving. */
        private int mMode = -1;
        private float mLastX;
        private float mLastY;

        public CropFrameView(Context context) {
            this(context, null);
        }

        public CropFrameView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Where the picture is, in this view's pixels; the frame stays inside it. */
        public void setImageBounds(RectF bounds) {
            mBounds.set(bounds);
            mRect.set(bounds);
            invalidate();
        }

        /** The frame, as fractions of the picture. */
        public void setCrop(RectF crop) {
            mRect.set(mBounds.left + crop.left * mBounds.width(), mBounds.top + crop.top * mBounds.height(),
                    mBounds.left + crop.right * mBounds.width(), mBounds.top + crop.bottom * mBounds.height());
            if (mAspectRatio > 0) {
                fitAspect();
            }
            invalidate();
        }

        /** The frame as fractions of the picture. */
        public RectF getCrop() {
            if (mBounds.isEmpty()) {
                return new RectF(0, 0, 1, 1);
            }
            return new RectF((mRect.left - mBounds.left) / mBounds.width(), (mRect.top - mBounds.top) / mBounds.height(),
                    (mRect.right - mBounds.left) / mBounds.width(), (mRect.bottom - mBounds.top) / mBounds.height());
        }

        /** The frame's width to height on screen; 0 for a free frame. */
        public void setAspectRatio(float aspectRatio) {
            mAspectRatio = aspectRatio;
            if (aspectRatio > 0) {
                fitAspect();
                invalidate();
            }
        }

        /** The largest frame of the ratio around the frame's centre that stays on the picture. */
        private void fitAspect() {
            if (mBounds.isEmpty()) {
                return;
            }
            float width = Math.min(mBounds.width(), mBounds.height() * mAspectRatio);
            width = Math.min(width, Math.max(mRect.width(), mRect.height() * mAspectRatio));
            float height = width / mAspectRatio;
            float cx = Math.max(mBounds.left + width / 2, Math.min(mRect.centerX(), mBounds.right - width / 2));
            float cy = Math.max(mBounds.top + height / 2, Math.min(mRect.centerY(), mBounds.bottom - height / 2));
            mRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mBounds.isEmpty()) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mMode = cornerAt(x, y);
                    if (mMode < 0 && mRect.contains(x, y)) {
                        mMode = 4;
                    }
                    mLastX = x;
                    mLastY = y;
                    return mMode >= 0;
                case MotionEvent.ACTION_MOVE:
                    if (mMode == 4) {
                        float dx = Math.max(mBounds.left - mRect.left, Math.min(x - mLastX, mBounds.right - mRect.right));
                        float dy = Math.max(mBounds.top - mRect.top, Math.min(y - mLastY, mBounds.bottom - mRect.bottom));
                        mRect.offset(dx, dy);
                    } else if (mMode >= 0) {
                        moveCorner(x, y);
                    }
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                    return true;
                default:
                    mMode = -1;
                    return true;
            }
        }

        private int cornerAt(float x, float y) {
            float[][] corners = {{mRect.left, mRect.top}, {mRect.right, mRect.top}, {mRect.right, mRect.bottom},
                    {mRect.left, mRect.bottom}};
            for (int i = 0; i < corners.length; i++) {
                if (Math.abs(x - corners[i][0]) < mTouchSize && Math.abs(y - corners[i][1]) < mTouchSize) {
                    return i;
                }
            }
            return -1;
        }

        /** Moves the held corner to (x, y); the opposite corner stays. */
        private void moveCorner(float x, float y) {
            boolean left = mMode == 0 || mMode == 3;
            boolean top = mMode == 0 || mMode == 1;
            float fixedX = left ? mRect.right : mRect.left;
            float fixedY = top ? mRect.bottom : mRect.top;
            float maxW = left ? fixedX - mBounds.left : mBounds.right - fixedX;
            float maxH = top ? fixedY - mBounds.top : mBounds.bottom - fixedY;
            float width = Math.max(mMinSize, Math.min(Math.abs(x - fixedX), maxW));
            float height = Math.max(mMinSize, Math.min(Math.abs(y - fixedY), maxH));
            if (mAspectRatio > 0) {
                height = width / mAspectRatio;
                if (height > maxH) {
                    height = maxH;
                    width = height * mAspectRatio;
                }
            }
            mRect.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                    left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (mBounds.isEmpty()) {
                return;
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0x99000000);
            canvas.drawRect(mBounds.left, mBounds.top, mBounds.right, mRect.top, mPaint);
            canvas.drawRect(mBounds.left, mRect.bottom, mBounds.right, mBounds.bottom, mPaint);
            canvas.drawRect(mBounds.left, mRect.top, mRect.left, mRect.bottom, mPaint);
            canvas.drawRect(mRect.right, mRect.top, mBounds.right, mRect.bottom, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStrokeWidth(CoreUtils.dpToPixel(1));
            canvas.drawRect(mRect, mPaint);
            mPaint.setStrokeWidth(CoreUtils.dpToPixel(3));
            float arm = CoreUtils.dpToPixel(14);
            float[][] corners = {{mRect.left, mRect.top, 1, 1}, {mRect.right, mRect.top, -1, 1},
                    {mRect.right, mRect.bottom, -1, -1}, {mRect.left, mRect.bottom, 1, -1}};
            for (float[] c : corners) {
                canvas.drawLine(c[0], c[1], c[0] + c[2] * arm, c[1], mPaint);
                canvas.drawLine(c[0], c[1], c[0], c[1] + c[3] * arm, mPaint);
            }
        }
    }
}
