/*
 * Lets the user crop, turn in 90° steps and mirror the first media of a scene copy, working on a
 * still frame grabbed in the background. The crop lives in mCrop as fractions of the unturned,
 * unmirrored media. Before each turn or mirror, keepCrop maps the on-screen frame back into those
 * fractions. showFrame then maps them forward onto the turned still. Sure cuts a cover JPEG in
 * cover mode, writes crop, angle and flips to the media, and hands the listener the scene copy.
 * Cancel hands it nulls.
 */
package com.pelvovik.fragment.edit;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.base.lib.utils.ThreadPoolUtils;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.activity.CropRotateMirrorActivity;
import com.pelvovik.utils.PathUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop panel of the tablet editor (裁剪): crops, turns in quarter turns and mirrors the first media
 * of a scene, on a still of it, in a free frame or one of the ratios. As a cover crop it also keeps
 * the cropped still as a picture. The listener gets the changed scene and the cover picture, or
 * nulls when the crop is cancelled.
 */
public class CropFragment extends BaseFragment {
    /**
     * Argument keys, written by create and read back in onCreateView.
     */
    private static final String ARG_SCENE = "scene";
    private static final String ARG_COVER = "cover";
    private static final String ARG_ASP = "asp";
    private static final String ARG_FIXED = "fixed";
    private static final String ARG_TIME = "time";
    private static final String ARG_LOCK_ANGLE = "lock_angle";
    /** The longest side of the still, in pixels. */
    /** The frame's ratio of each choice of the ratio row; 0 is free, -1 the video's ratio. */
    private static final float[] RATIOS = {0f, -1f, 1f, 16f / 9, 9f / 16, 4f / 3, 3f / 4};

    private Scene mScene;
    private MediaObject mMedia;
    private boolean mIsCover;
    private float mAsp;
    private boolean mFixed;
    private float mTime;
    private boolean mLockAngle;
    private OnCropListener mCropListener;
    private ImageView mIvFrame;
    private CropRotateMirrorActivity.CropFrameView mCropView;
    private LinearLayout mLlRatios;
    private Bitmap mFrame;
    /**
     * Always a multiple of 90 from 0 to 270 once read from the media; rotate steps it and wraps at
     * 360.
     */
    private int mAngle;
    private boolean mFlipHor;
    private boolean mFlipVer;
    /** The crop as fractions of the media, before it is turned or mirrored. */
    private final RectF mCrop = new RectF(0, 0, 1, 1);

    /**
     * Crops a media (a picture-in-picture's, or a picture) from its first frame.
     *
     * @param isImage whether the media is a still picture
     */
    public static CropFragment onCropEdit(Scene scene, boolean isImage) {
        // Passes no ratio, time or fixed frame, so the still is taken at 0 s and the video-ratio
        // choice also gets ratio 0.
        return create(scene, false, 0, false, 0, false);
    }

    /**
     * Crops the current scene's media at a time of it.
     *
     * @param asp       the video's width to height, offered as a ratio
     * @param time      seconds from the media's start
     * @param lockAngle whether the media keeps its angle
     */
    public static CropFragment onCropEdit(Scene scene, float asp, float time, boolean lockAngle) {
        return create(scene, false, asp, false, time, lockAngle);
    }

    /**
     * Crops a picture for the cover (or the watermark).
     *
     * @param lockAngle whether the picture keeps its angle
     * @param fixed     whether the frame keeps the ratio asp
     * @param asp       the video's width to height
     */
    public static CropFragment onCropCover(Scene scene, boolean lockAngle, Boolean fixed, float asp) {
        // A null fixed counts as not fixed.
        return create(scene, true, asp, fixed != null && fixed, 0, lockAngle);
    }

    private static CropFragment create(Scene scene, boolean cover, float asp, boolean fixed, float time, boolean lockAngle) {
        CropFragment fragment = new CropFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SCENE, scene);
        args.putBoolean(ARG_COVER, cover);
        args.putFloat(ARG_ASP, asp);
        args.putBoolean(ARG_FIXED, fixed);
        args.putFloat(ARG_TIME, time);
        args.putBoolean(ARG_LOCK_ANGLE, lockAngle);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnClickListener(OnCropListener listener) {
        mCropListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_edit_crop, container, false);
        Bundle args = getArguments();
        if (args != null) {
            Scene scene = args.getParcelable(ARG_SCENE);
            // The crop works on a copy: the editor takes the changed scene in the old one's place.
            mScene = scene == null ? null : scene.copy();
            mIsCover = args.getBoolean(ARG_COVER);
            mAsp = args.getFloat(ARG_ASP);
            mFixed = args.getBoolean(ARG_FIXED);
            mTime = args.getFloat(ARG_TIME);
            mLockAngle = args.getBoolean(ARG_LOCK_ANGLE);
        }
        initHeader(mIsCover ? R.string.vemultitrack_cover : R.string.edit_menu_crop, this::clickView, this::clickView);
        mIvFrame = $(R.id.iv_frame);
        mCropView = $(R.id.crop_view);
        mLlRatios = $(R.id.ll_choices);
        initChoices(mLlRatios, getResources().getStringArray(R.array.crop_ratio_names), this::setRatio);
        $(R.id.btn_crop_rotate).setOnClickListener(this::clickView);
        $(R.id.btn_crop_mirror_hor).setOnClickListener(this::clickView);
        $(R.id.btn_crop_mirror_ver).setOnClickListener(this::clickView);
        $(R.id.btn_crop_reset).setOnClickListener(this::clickView);
        // Rotate is dimmed while the angle is locked, and clickView ignores it then.
        $(R.id.btn_crop_rotate).setAlpha(mLockAngle ? 0.4f : 1f);
        // Without a scene or a media, the panel shows only its buttons. mFrame stays null, so the
        // edit buttons do nothing and sure acts as cancel.
        if (mScene == null || mScene.getAllMedia().isEmpty()) {
            return mRoot;
        }
        mMedia = mScene.getAllMedia().get(0);
        // Rounds to the nearest quarter turn and wraps. For example, 275° gives round(3.06) = 3,
        // so 270. 350° gives 4, and 4 % 4 = 0.
        mAngle = Math.round(mMedia.getShowAngle() / 90f) % 4 * 90;
        FlipType flip = mMedia.getFlipType();
        mFlipHor = flip == FlipType.FLIP_TYPE_HORIZONTAL || flip == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        mFlipVer = flip == FlipType.FLIP_TYPE_VERTICAL || flip == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        // Fills mCrop from the media's own clip.
        CropRotateMirrorActivity.readCrop(mMedia, mCrop);
        // A fixed frame with a known ratio hides the ratio row and locks the frame to asp.
        // Otherwise only the first (free) choice is checked, and the crop view keeps its own
        // ratio.
        if (mFixed && mAsp > 0) {
            $(R.id.hsv_ratio).setVisibility(View.GONE);
            mCropView.setAspectRatio(mAsp);
        } else {
            checkChoice(mLlRatios, 0);
        }
        // The still arrives later. Until then mFrame is null.
        loadFrame();
        return mRoot;
    }

    /** A button of the panel, or the same one of the tablet's menu, was clicked. */
    public void clickView(View view) {
        // Sure and cancel work at once. Every other button waits for the still.
        int id = view.getId();
        if (id == R.id.btnSure) {
            onSure();
        } else if (id == R.id.btnCancel) {
            onBackPressed();
        } else if (mFrame == null) {
            return;
        } else if (id == R.id.btn_crop_rotate) {
            if (!mLockAngle) {
                // The crop is taken back before the angle changes, because keepCrop maps through
                // the angle and flips the frame was shown with.
                keepCrop();
                mAngle = (mAngle + 90) % 360;
                showFrame();
            }
        } else if (id == R.id.btn_crop_mirror_hor) {
            keepCrop();
            mFlipHor = !mFlipHor;
            showFrame();
        } else if (id == R.id.btn_crop_mirror_ver) {
            keepCrop();
            mFlipVer = !mFlipVer;
            showFrame();
        } else if (id == R.id.btn_crop_reset) {
            // Reset clears the crop but keeps the angle and flips. In a fixed frame the ratio
            // stays asp.
            mCrop.set(0, 0, 1, 1);
            if (!mFixed) {
                setRatio(0);
            }
            showFrame();
        }
    }

    private void setRatio(int index) {
        checkChoice(mLlRatios, index);
        // -1 picks the video's ratio. With mAsp 1.78, choice 1 gives 1.78. Choice 0 passes 0 for a
        // free frame.
        float ratio = RATIOS[index] < 0 ? mAsp : RATIOS[index];
        mCropView.setAspectRatio(ratio);
    }

    /** The still: the media at the panel's time, by the engine, off the main thread. */
    private void loadFrame() {
        // Works on a copy stripped of clip, angle and flip, so the still shows the whole media.
        // mMedia keeps its settings until sure.
        final MediaObject media = mMedia.copy();
        final float time = mTime;
        ThreadPoolUtils.execute(new ThreadPoolUtils.ThreadPoolRunnable() {
            private Bitmap mBitmap;

            @Override
            public void onBackground() {
                media.setClipRectF(null);
                media.setShowAngle(0);
                media.setFlipType(FlipType.FLIP_TYPE_NONE);
                mBitmap = CropRotateMirrorActivity.snapshot(mContext, media, time);
            }

            @Override
            public void onEnd() {
                // The fragment may be gone by the time the still is ready.
                if (!isAdded()) {
                    return;
                }
                if (mBitmap == null) {
                    onToast(R.string.crop_frame_failed);
                    return;
                }
                // Only here does mFrame become non-null, which lets the edit buttons and sure
                // work.
                mFrame = mBitmap;
                showFrame();
            }
        });
    }

    /** Takes the crop as shown back to the media's own fractions. */
    private void keepCrop() {
        if (mFrame == null) {
            return;
        }
        // The crop view's rectangle is in the turned still's fractions. It is mapped back through
        // angle and flips into mCrop.
        CropRotateMirrorActivity.keepCrop(mCrop, mCropView.getCrop(), mAngle, mFlipHor, mFlipVer);
    }

    private void showFrame() {
        Bitmap shown = CropRotateMirrorActivity.turn(mFrame, mAngle, mFlipHor, mFlipVer);
        mIvFrame.setImageBitmap(shown);
        RectF crop = new RectF();
        // The forward mapping: mCrop is turned into the shown still's fractions for the crop view.
        CropRotateMirrorActivity.displayMatrix(mAngle, mFlipHor, mFlipVer).mapRect(crop, mCrop);
        // Posted so the image view has laid out the new bitmap before the image bounds are fitted
        // to it.
        mIvFrame.post(() -> {
            mCropView.setImageBounds(CropRotateMirrorActivity.fitCenter(mIvFrame, shown.getWidth(), shown.getHeight()));
            mCropView.setCrop(crop);
        });
    }

    /** The cropped still as a picture file, or null when it could not be kept. */
    private String saveCover() {
        if (mFrame == null) {
            return null;
        }
        Bitmap shown = CropRotateMirrorActivity.turn(mFrame, mAngle, mFlipHor, mFlipVer);
        RectF crop = mCropView.getCrop();
        // Fractions become pixels and are clamped to the still, never below 1 px. For example, on
        // a 1000 px still, left 0.25 and width 0.8 give left 250 and width min(750, 800) = 750.
        int left = Math.max(0, Math.round(crop.left * shown.getWidth()));
        int top = Math.max(0, Math.round(crop.top * shown.getHeight()));
        int width = Math.max(1, Math.min(shown.getWidth() - left, Math.round(crop.width() * shown.getWidth())));
        int height = Math.max(1, Math.min(shown.getHeight() - top, Math.round(crop.height() * shown.getHeight())));
        Bitmap cover = Bitmap.createBitmap(shown, left, top, width, height);
        String path = PathUtils.getTempFileNameForSdcard("cover", "jpg");
        try (FileOutputStream out = new FileOutputStream(path)) {
            cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void onSure() {
        if (mMedia == null || mFrame == null) {
            onBackPressed();
            return;
        }
        // The final drag is taken into mCrop before anything is saved or applied.
        keepCrop();
        // The cover is cut from the same turned still the user saw, before the media is changed.
        String coverPath = mIsCover ? saveCover() : null;
        // Writes into mMedia, which belongs to the scene copy handed to the listener.
        CropRotateMirrorActivity.applyCrop(mMedia, mCrop, mAngle, mFlipHor, mFlipVer);
        if (mCropListener != null) {
            mCropListener.onCrop(mScene, coverPath);
        }
    }

    @Override
    public int onBackPressed() {
        if (mCropListener != null) {
            mCropListener.onCrop(null, null);
        }
        return -1;
    }

    /** Hears the crop's result: the changed scene and the cover picture, or nulls for a cancel. */
    public interface OnCropListener {
        void onCrop(Scene scene, String coverPath);
    }
}
