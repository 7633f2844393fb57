/*
 * Links the drag frame on the preview to the selected picture-in-picture MediaObject. Drag
 * callbacks turn pixel rectangles or corners into fractions of the container and write them to the
 * media, and play-position updates move the frame back over the media, following its key frames
 * when it has any. Every edit follows one pattern: saveStep records an undo step before the
 * change, the media and preview are refreshed, the draft is saved under MODE_PIP and the menu
 * listener redraws. Copy, split and freeze add new CollageInfo items through addCollage, ending no
 * later than lastTime. Key frame work goes to an owned EditKeyframeHandler sharing the same
 * VideoHandlerListener.
 */
package com.pelvovik.handler.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.FlipType;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.pelvovik.R;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.manager.DataManager;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.utils.PathUtils;
import com.pelvovik.utils.Utils;
import com.pelvovik.utils.helper.PipHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The picture-in-picture items on the preview: it selects one (by its index among the edit's
 * picture-in-picture items), shows the drag frame over it while it shows, and moves, scales,
 * turns, deforms, mirrors, copies, splits, freezes and deletes it. Each change is an undo step of
 * edit mode 5. The lock button keeps the item's size, its angle, or both.
 */
public class EditPIPHandler {
    private static final int MODE_PIP = 5;
    /** Length of a freeze frame, in milliseconds. */
    private static final int FREEZE_TIME = 3000;
    /** Shortest part a split may leave, in milliseconds. */
    private static final int MIN_PART = 100;
    /** Fraction of the frame within which the item's centre snaps to the frame's centre lines. */
    private static final float CENTER_SNAP = 0.01f;

    private final Context mContext;
    private final boolean mShowLock;
    private final VideoHandlerListener mListener;
    private final EditKeyframeHandler mKeyframeHandler;
    /**
     * Main-thread handler that delivers cutout snapshots taken on a worker thread; release clears
     * its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private EditDragMediaView mDragView;
    private DragBorderLineView mBorderView;
    private ImageView mLockView;
    private OnPIPHandlerListener mPIPListener;
    private CollageInfo mCollage;
    /**
     * True from the first onDown of a gesture until onTouchUp, so one gesture records a single
     * undo step.
     */
    private boolean mTouching;
    /**
     * Set by release so a snapshot finishing afterwards is not delivered.
     */
    private boolean mReleased;

    /**
     * @param showLock whether the lock button shows with the drag frame
     */
    public EditPIPHandler(Context context, boolean showLock, VideoHandlerListener listener) {
        mContext = context;
        mShowLock = showLock;
        mListener = listener;
        mKeyframeHandler = new EditKeyframeHandler(listener);
    }

    public void setListener(OnPIPHandlerListener listener) {
        mPIPListener = listener;
    }

    public void setDrag(EditDragMediaView dragView, DragBorderLineView borderView, ImageView lockView) {
        mDragView = dragView;
        mBorderView = borderView;
        mLockView = lockView;
        if (mLockView != null) {
            mLockView.setOnClickListener(v -> {
                // No lock, then the size, then the angle, then both.
                int state = ((mDragView.isLockSize() ? 1 : 0) + (mDragView.isLockAngle() ? 2 : 0) + 1) % 4;
                // The two lock flags read as a number from 0 to 3 and step by one: size only (1)
                // becomes 2, angle only; both (3) becomes 4 % 4 = 0, no lock.
                mDragView.setLockSize((state & 1) != 0);
                mDragView.setLockAngle((state & 2) != 0);
                mLockView.setSelected(mDragView.isLockSize() || mDragView.isLockAngle());
            });
        }
        // The drag view is used without a null check, so setDrag needs a non-null drag view,
        // unlike the border and lock views.
        mDragView.setListener(new EditDragMediaView.OnDragListener() {
            @Override
            public void onDown() {
                // Pauses playback and records the undo step before anything moves, so undo returns
                // to the place before the drag.
                if (mCollage != null && !mTouching) {
                    mTouching = true;
                    mListener.onVideoPause();
                    saveStep(R.string.prompt_adjust_show);
                }
            }

            @Override
            public void onDelete() {
                onDeleteMix();
            }

            @Override
            public void onClick(float x, float y) {
                if (mPIPListener != null) {
                    mPIPListener.onFresh();
                }
            }

            @Override
            public boolean onRectChange(RectF rect, float angle) {
                MediaObject media = getPipMedia();
                float w = getWidth();
                float h = getHeight();
                if (media == null || w <= 0 || h <= 0) {
                    return false;
                }
                // Pixels to fractions: a left edge at 270 pixels in a 1080-pixel-wide container
                // becomes 0.25.
                RectF fraction = new RectF(rect.left / w, rect.top / h, rect.right / w, rect.bottom / h);
                drawCenterLines(fraction.centerX(), fraction.centerY());
                media.setShowRectF(fraction);
                // The drag view's angle is negated and truncated to whole degrees; showFrame
                // negates it back.
                media.setShowAngle((int) -angle);
                media.refresh();
                refreshPreview();
                return true;
            }

            @Override
            public float getWidth() {
                FrameLayout container = mListener.getContainer();
                // With no container the size is 0, and the change callbacks then return false
                // without touching the media.
                return container != null ? container.getWidth() : 0;
            }

            @Override
            public float getHeight() {
                FrameLayout container = mListener.getContainer();
                return container != null ? container.getHeight() : 0;
            }

            @Override
            public boolean onPointFChange(ArrayList<PointF> points, float angle) {
                MediaObject media = getPipMedia();
                float w = getWidth();
                float h = getHeight();
                // Fewer than four corners or a zero-sized container leave the media unchanged.
                if (media == null || points.size() < 4 || w <= 0 || h <= 0) {
                    return false;
                }
                media.setShowPointFs(fraction(points.get(0), w, h), fraction(points.get(1), w, h),
                        fraction(points.get(2), w, h), fraction(points.get(3), w, h));
                media.refresh();
                refreshPreview();
                return true;
            }

            @Override
            public void onTouchUp() {
                mTouching = false;
                // -1 lies far from the 0.5 centre, so both centre lines are hidden.
                drawCenterLines(-1, -1);
                if (mCollage != null) {
                    // With key frames, the released place is stored as a key frame at the play
                    // position, replacing one within 0.1 s; without them, the drag only sets the
                    // media's fixed place.
                    if (hasKeyframes(mCollage.getMediaObject())) {
                        mKeyframeHandler.addKeyframePIP(mCollage, true);
                    }
                    mListener.getParamHandler().onSaveDraft(MODE_PIP);
                    if (mPIPListener != null) {
                        mPIPListener.onFreshView();
                    }
                }
            }
        });
    }

    /** Selects the picture-in-picture item at index (-1: none) and shows the frame over it. */
    public void dragPIPMedia(int index) {
        // A null result, as for index -1, deselects and hides the frame.
        mCollage = mListener.getParamHandler().getCollageInfo(index);
        if (mCollage == null) {
            hideDragView();
            return;
        }
        // Reuses onProgress to place and show the frame for the current position.
        onProgress(mListener.getCurrentPosition());
    }

    /** The selected item's media, or null. */
    public MediaObject getPipMedia() {
        return mCollage != null ? mCollage.getMediaObject() : null;
    }

    public void hideDragView() {
        if (mDragView != null) {
            mDragView.setVisibility(View.GONE);
        }
        if (mLockView != null) {
            mLockView.setVisibility(View.GONE);
        }
    }

    public boolean isLockSize() {
        return mDragView != null && mDragView.isLockSize();
    }

    public boolean isLockAngle() {
        return mDragView != null && mDragView.isLockAngle();
    }

    /**
     * The play position moved: the frame shows over the selected item while it shows, where its
     * key frames place it.
     */
    public void onProgress(int position) {
        if (mCollage == null || mDragView == null) {
            return;
        }
        // Both ends are inclusive, so the frame shows at the item's exact first and last
        // millisecond.
        boolean visible = position >= mCollage.getStart() && position <= mCollage.getEnd();
        if (visible) {
            MediaObject media = mCollage.getMediaObject();
            // With key frames the frame follows their interpolated place at this position;
            // otherwise it uses the media's own place.
            if (hasKeyframes(media)) {
                mKeyframeHandler.setMediaProgress(position, media,
                        new int[]{(int) mCollage.getStart(), (int) mCollage.getEnd()}, mDragView);
            } else {
                showFrame(media);
            }
        }
        mDragView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (mLockView != null) {
            mLockView.setVisibility(visible && mShowLock ? View.VISIBLE : View.GONE);
        }
        if (mPIPListener != null) {
            // Lets the menu offer a key frame only while the item shows.
            mPIPListener.onKeyframe(visible);
        }
    }

    /**
     * Puts a key frame of the selected item's place at the play position.
     *
     * @param update replace the key frame there; otherwise a key frame already there is removed
     */
    public void addKeyframe(boolean update) {
        if (mCollage == null) {
            return;
        }
        // The undo step comes first, so removing a key frame with update false can be undone too.
        saveStep(R.string.edit_menu_keyframe);
        mKeyframeHandler.addKeyframePIP(mCollage, update);
        mListener.getParamHandler().onSaveDraft(MODE_PIP);
        if (mPIPListener != null) {
            mPIPListener.onFreshView();
        }
    }

    /** Puts a copy of the selected item right after it, as long as the edit leaves room. */
    public boolean onCopy() {
        if (mCollage == null) {
            return false;
        }
        // The copy starts where the original ends and keeps its length, cut at lastTime: an item
        // at 2000–5000 copies to 5000–8000, or 5000–6000 if lastTime is 6000. Less than MIN_PART
        // left is refused before any undo step.
        int start = (int) mCollage.getEnd();
        int end = Math.min(start + (int) (mCollage.getEnd() - mCollage.getStart()), lastTime());
        if (end - start < MIN_PART) {
            return false;
        }
        saveStep(R.string.edit_menu_copy);
        // The copied media gets the new timeline range, and the new item is given the original's
        // tag.
        MediaObject media = mCollage.getMediaObject().copy();
        media.setTimelineRange(Utils.ms2s(start), Utils.ms2s(end));
        addCollage(new CollageInfo(media, null, mCollage.getTag()));
        return true;
    }

    /** Cuts the selected item in two at the play position. */
    public boolean onSplit() {
        if (mCollage == null) {
            return false;
        }
        int position = mListener.getCurrentPosition();
        long start = mCollage.getStart();
        long end = mCollage.getEnd();
        // Each part must keep MIN_PART: an item at 1000–5000 accepts cuts from 1100 to 4900.
        if (position - start < MIN_PART || end - position < MIN_PART) {
            return false;
        }
        saveStep(R.string.edit_menu_split);
        MediaObject first = mCollage.getMediaObject();
        MediaObject second = first.copy();
        float cut = Utils.ms2s((int) (position - start));
        if (first.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
            // A still picture splits its intrinsic length: 5 s cut at 2 s gives 2 s and 3 s, and
            // the max keeps the second part non-negative.
            float length = first.getIntrinsicDuration();
            first.setIntrinsicDuration(cut);
            second.setIntrinsicDuration(Math.max(0, length - cut));
        } else {
            float trimStart = first.getTrimStart();
            float trimEnd = first.getTrimEnd();
            // A video splits its source range at trimStart plus cut times speed: trimmed from 1.0
            // s at speed 2 with a cut of 1.5 s, the split is at 4.0 s, so the first part plays
            // 1.0–4.0 and the second 4.0 to trimEnd.
            float split = trimStart + cut * first.getSpeed();
            first.setTimeRange(trimStart, split);
            second.setTimeRange(split, trimEnd);
        }
        first.setTimelineRange(Utils.ms2s(start), Utils.ms2s(position));
        second.setTimelineRange(Utils.ms2s(position), Utils.ms2s(end));
        mCollage.fixMediaLine(Utils.ms2s(start), Utils.ms2s(position));
        // splitMedia uses first.getDuration() as the cut point, so it runs after the parts' ranges
        // are set.
        mKeyframeHandler.splitMedia(first, second);
        // The first part stays as the selected item; only the second is added.
        addCollage(new CollageInfo(second, null, mCollage.getTag()));
        return true;
    }

    /**
     * Puts the selected video's picture at the play position over it, as a still item of
     * {@link #FREEZE_TIME}.
     */
    public boolean onFreeze() {
        MediaObject media = getPipMedia();
        int position = mListener.getCurrentPosition();
        // The end is excluded here, unlike in onProgress.
        if (media == null || media.getMediaType() != MediaType.MEDIA_VIDEO_TYPE
                || position < mCollage.getStart() || position >= mCollage.getEnd()) {
            return false;
        }
        // Up to FREEZE_TIME, cut at lastTime; under MIN_PART left, nothing is done.
        int end = Math.min(position + FREEZE_TIME, lastTime());
        if (end - position < MIN_PART) {
            return false;
        }
        // The snapshot time is in seconds into the item, not into the edit.
        Bitmap bitmap = MediaCutoutHandler.snapshot(mContext, media, Utils.ms2s((int) (position - mCollage.getStart())));
        if (bitmap == null) {
            return false;
        }
        // A time-stamped name keeps repeated freezes from overwriting each other; mkdirs creates
        // the folder the first time.
        File file = new File(PathUtils.getRootPath(), "freeze/pip_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The bitmap is recycled whether or not the write succeeded, since only the file is
            // used afterwards.
            bitmap.recycle();
        }
        MediaObject still;
        try {
            still = new MediaObject(mContext, file.getAbsolutePath());
        } catch (InvalidArgumentException e) {
            return false;
        }
        // The undo step is recorded only once the file and the MediaObject exist, so a failed
        // freeze leaves no step.
        saveStep(R.string.edit_menu_freeze);
        still.setIntrinsicDuration(Utils.ms2s(end - position));
        still.setClearImageDefaultAnimation(true);
        still.setTimelineRange(Utils.ms2s(position), Utils.ms2s(end));
        // The still copies the video's place, angle and mirroring so it covers the video exactly.
        still.setShowRectF(media.getShowRectF());
        still.setShowAngle(media.getShowAngle());
        still.setFlipType(media.getFlipType());
        // A fresh record with no key frames, so key frame code has one for the still.
        still.setTag(VideoOb.createVideoOb(still.getMediaPath()));
        addCollage(new CollageInfo(still, null, mCollage.getTag()));
        return true;
    }

    /** Takes the picture of the media at the play position, on which the keyed colour is picked. */
    public void onCutout(MediaObject media) {
        if (media == null) {
            return;
        }
        // Seconds into the media: play position in seconds minus its timeline start, read on the
        // main thread before the worker starts so later seeks do not change it.
        float at = Utils.ms2s(mListener.getCurrentPosition()) - media.getTimelineFrom();
        new Thread(() -> {
            // Decoding runs off the main thread; the result is posted back to it.
            Bitmap bitmap = MediaCutoutHandler.snapshot(mContext, media, at);
            mHandler.post(() -> {
                // A null bitmap is dropped, as is any result arriving after release or with no
                // listener set.
                if (bitmap != null && !mReleased && mPIPListener != null) {
                    mPIPListener.onCutout(bitmap);
                }
            });
        }, "pip-cutout").start();
    }

    /** Deletes the selected item. */
    public void onDeleteMix() {
        if (mCollage == null) {
            return;
        }
        saveStep(R.string.edit_menu_delete);
        // The item is removed from the DataManager record first, when there is an editor video,
        // then from the parameter handler. mCollage is cleared before the frame hides, so later
        // onProgress calls do nothing.
        if (mListener.getEditorVideo() != null) {
            DataManager.removeCollage(mListener.getEditorVideo(), mCollage);
        }
        mListener.getParamHandler().deleteCollage(mCollage, false);
        mCollage = null;
        hideDragView();
        mListener.getParamHandler().onSaveDraft(MODE_PIP);
        refreshPreview();
        if (mPIPListener != null) {
            // onFresh tells the menu the selection has ended.
            mPIPListener.onFresh();
        }
    }

    public void onFlipHorizontal() {
        MediaObject media = getPipMedia();
        if (media == null) {
            return;
        }
        saveStep(R.string.edit_menu_mirror);
        FlipType flip = media.getFlipType();
        // Toggles the horizontal part only: none and horizontal swap, vertical and both swap; any
        // other value counts as none.
        if (flip == FlipType.FLIP_TYPE_HORIZONTAL) {
            flip = FlipType.FLIP_TYPE_NONE;
        } else if (flip == FlipType.FLIP_TYPE_VERTICAL) {
            flip = FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        } else if (flip == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            flip = FlipType.FLIP_TYPE_VERTICAL;
        } else {
            flip = FlipType.FLIP_TYPE_HORIZONTAL;
        }
        applyChange(media, flip);
    }

    public void onFlipVertical() {
        MediaObject media = getPipMedia();
        if (media == null) {
            return;
        }
        saveStep(R.string.edit_menu_mirror);
        FlipType flip = media.getFlipType();
        // Toggles the vertical part only: none and vertical swap, horizontal and both swap.
        if (flip == FlipType.FLIP_TYPE_VERTICAL) {
            flip = FlipType.FLIP_TYPE_NONE;
        } else if (flip == FlipType.FLIP_TYPE_HORIZONTAL) {
            flip = FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL;
        } else if (flip == FlipType.FLIP_TYPE_VERTICAL_HORIZONTAL) {
            flip = FlipType.FLIP_TYPE_HORIZONTAL;
        } else {
            flip = FlipType.FLIP_TYPE_VERTICAL;
        }
        applyChange(media, flip);
    }

    /** Turns the selected item a quarter turn. */
    public void setAngle() {
        MediaObject media = getPipMedia();
        // An angle lock blocks quarter turns, and no undo step is recorded then.
        if (media == null || isLockAngle()) {
            return;
        }
        saveStep(R.string.edit_menu_rotate);
        // Wraps round: 270 becomes 0.
        media.setShowAngle((media.getShowAngle() + 90) % 360);
        applyChange(media, media.getFlipType());
    }

    /**
     * Switches the selected item between being placed by a rectangle and by its four corners,
     * which can then be dragged apart.
     */
    public void onMorph() {
        MediaObject media = getPipMedia();
        if (media == null) {
            return;
        }
        saveStep(R.string.edit_menu_morph);
        // The rectangle is in fractions; a missing or empty one is replaced by the default
        // placement for the container.
        RectF rect = media.getShowRectF();
        if (rect == null || rect.isEmpty()) {
            rect = PipHelper.getDefaultShowRectF(mListener.getContainer(), media);
        }
        // From rectangle mode, the corners are its four corners, given as left-top, right-top,
        // left-bottom, right-bottom; from corner mode, the stored rectangle is set again.
        if (media.isShowByRectF()) {
            media.setShowPointFs(new PointF(rect.left, rect.top), new PointF(rect.right, rect.top),
                    new PointF(rect.left, rect.bottom), new PointF(rect.right, rect.bottom));
        } else {
            media.setShowRectF(new RectF(rect));
        }
        applyChange(media, media.getFlipType());
    }

    /** Puts the selected item back in the middle, in its first size, unturned and unmirrored. */
    public void onReset() {
        MediaObject media = getPipMedia();
        if (media == null) {
            return;
        }
        saveStep(R.string.reset);
        media.setShowAngle(0);
        // The default rectangle for the container; the angle was zeroed above and applyChange
        // clears mirroring.
        media.setShowRectF(PipHelper.getDefaultShowRectF(mListener.getContainer(), media));
        // With key frames, the reset place is also stored as a key frame at the play position.
        if (hasKeyframes(media)) {
            mKeyframeHandler.addKeyframePIP(mCollage, true);
        }
        applyChange(media, FlipType.FLIP_TYPE_NONE);
    }

    public void release() {
        // Set before anything else, so a snapshot delivered from here on is dropped. Pending posts
        // are removed and the drag listener is detached, so late touches no longer reach this
        // handler.
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
        mCollage = null;
        mPIPListener = null;
        if (mDragView != null) {
            mDragView.setListener(null);
        }
    }

    /**
     * Common tail of every edit: set the flip, refresh the media and preview, redraw the frame,
     * save the draft and redraw the menu.
     */
    private void applyChange(MediaObject media, FlipType flip) {
        media.setFlipType(flip);
        media.refresh();
        refreshPreview();
        showFrame(media);
        mListener.getParamHandler().onSaveDraft(MODE_PIP);
        if (mPIPListener != null) {
            mPIPListener.onFreshView();
        }
    }

    private void addCollage(CollageInfo info) {
        // The item goes into the parameter handler first, then DataManager is synced with the
        // whole list.
        mListener.getParamHandler().addCollage(info, false);
        if (mListener.getEditorVideo() != null) {
            DataManager.updateCollage(mListener.getEditorVideo(), mListener.getParamHandler().getCollageList());
        }
        mListener.getParamHandler().onSaveDraft(MODE_PIP);
        refreshPreview();
        if (mPIPListener != null) {
            mPIPListener.onFreshView();
        }
    }

    /** Puts the frame over the media, in preview pixels. */
    private void showFrame(MediaObject media) {
        FrameLayout container = mListener.getContainer();
        if (mDragView == null || container == null) {
            return;
        }
        float w = container.getWidth();
        float h = container.getHeight();
        // Rectangle mode: fractions are scaled to pixels; an empty rectangle is replaced by the
        // default and stored on the media, so later reads agree.
        if (media.isShowByRectF()) {
            RectF rect = media.getShowRectF();
            if (rect == null || rect.isEmpty()) {
                rect = PipHelper.getDefaultShowRectF(container, media);
                media.setShowRectF(rect);
            }
            mDragView.setData(new RectF(rect.left * w, rect.top * h, rect.right * w, rect.bottom * h),
                    -media.getShowAngle());
        } else {
            // Corner mode: points go round as lt, rt, rb, lb.
            ArrayList<PointF> points = new ArrayList<>();
            points.add(new PointF(media.getLt().x * w, media.getLt().y * h));
            points.add(new PointF(media.getRt().x * w, media.getRt().y * h));
            points.add(new PointF(media.getRb().x * w, media.getRb().y * h));
            points.add(new PointF(media.getLb().x * w, media.getLb().y * h));
            mDragView.setData(points, -media.getShowAngle());
        }
    }

    private void saveStep(int name) {
        mListener.getParamHandler().onSaveStep(mContext.getString(name), MODE_PIP);
    }

    private void drawCenterLines(float centerX, float centerY) {
        if (mBorderView != null) {
            // A centre within CENTER_SNAP of 0.5 draws the line: 0.505 draws it, 0.52 does not.
            mBorderView.drawHorLine(Math.abs(centerX - 0.5f) < CENTER_SNAP);
            mBorderView.drawVerLine(Math.abs(centerY - 0.5f) < CENTER_SNAP);
        }
    }

    private void refreshPreview() {
        if (mListener.getEditor() != null) {
            mListener.getEditor().refresh();
        }
    }

    /** The end of the edit before its ending, in milliseconds. */
    private int lastTime() {
        // Milliseconds; copy and freeze end no later than this.
        return mListener.getDuration() - mListener.getParamHandler().getThemeLast();
    }

    /**
     * Only a non-empty list counts, so an empty parameter leaves the item at its fixed place.
     */
    private static boolean hasKeyframes(MediaObject media) {
        return media != null && media.getTag() instanceof VideoOb
                && ((VideoOb) media.getTag()).getAnimParam() != null
                && !((VideoOb) media.getTag()).getAnimParam().getList().isEmpty();
    }

    private static PointF fraction(PointF point, float w, float h) {
        // Inverse of showFrame's scaling: pixels back to fractions of the container.
        return new PointF(point.x / w, point.y / h);
    }

    /** What the picture-in-picture handler reports to the menu. */
    public interface OnPIPHandlerListener {
        /** The picture to pick the keyed colour on. */
        void onCutout(Bitmap bitmap);

        /** The selection ended (tap or delete): the menu goes back. */
        void onFresh();

        /** The items changed: the timeline is drawn again. */
        void onFreshView();

        /** Whether a key frame can be put at the play position. */
        void onKeyframe(boolean enable);
    }
}
