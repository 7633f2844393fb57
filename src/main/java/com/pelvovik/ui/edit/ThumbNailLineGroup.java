/*
 * Draws the scenes as a horizontal strip in which a scene's x is the scroll start offset plus its
 * start in ms times pxPerMs. Each scene is tiled with cached frames, and mode 0 adds buttons.
 * computeStarts caches the start times in mStarts, and every list-change callback ends in refresh.
 * Those callbacks also shift mIndex, the selection, so it stays on the same scene. A touch goes
 * first to the trim handles, then to an active trim or reorder, and otherwise to a gesture
 * detector for taps and long presses. A trim writes the media's time range live and shifts the
 * drawing by mTrimDelta until endTrim lays out again. A reorder moves the scene inside the
 * listener's own list when the finger lifts.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.MediaObject;
import com.alvaza.models.MediaType;
import com.alvaza.models.Scene;
import com.alvaza.models.Transition;
import com.alvaza.models.TransitionType;
import com.alvaza.models.caption.CaptionLiteObject;
import com.pelvovik.R;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.utils.EditValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The main track of the timeline: the scenes' frames laid out left to right, each as wide as its
 * duration at the timeline's zoom, with a transition button between scenes, the mute and cover
 * buttons before time 0 and an add-ending button after the last scene. A tap selects a scene;
 * the selected scene's edges are dragged to trim it; a long press lets the scenes be reordered.
 * The scenes are the listener's list: the editor changes it and then tells this view.
 */
public class ThumbNailLineGroup extends View {

    /** The editor side of the track. */
    public interface OnThumbNailListener {
        List<Scene> getSceneList();

        boolean isShowMenu();

        /**
         * Start of the scene at index in ms on the timeline; computeStarts takes it as is for
         * every scene.
         */
        int getIndexStartTime(int index);

        /**
         * Receives a time in ms on the timeline, as trimTo passes the dragged edge.
         */
        void onSeekTo(int time);

        boolean isCanvasCover();

        void onSaveDraft(int type);

        /** A scene was tapped (-1: empty space). */
        void onScene(int index);

        void onMute(boolean isMute);

        MediaObject getEnding();

        CaptionLiteObject getCover();

        void onClickCover();

        void onEnding();

        /**
         * Its getProgress is read as the play position in ms when the keyframe icon is matched.
         */
        ThumbHorizontalScrollView getScroll();

        /** The beat marks, in seconds of the timeline. */
        ArrayList<Float> getTimeList();

        /** A trim of the scene starts. */
        void onLoad(int index, boolean isLoad);

        /** A trim of the scene ended (at its start edge or not). */
        void onLongUp(boolean isLeft, int index);

        /** Reordering starts with the scene at index. */
        void onLongBegin(int index);

        /** Reordering ended: the scene moved from oldIndex to index (the list is reordered). */
        void onLongSort(int index, int oldIndex);

        /** The transition button after the scene at index. */
        void onTransition(int index);

        void registerPositionListener(PreviewPositionListener positionListener);

        void unregisterPositionListener(PreviewPositionListener positionListener);

        /**
         * Called just before a trim or a reorder changes the media, with a label and a step
         * number.
         */
        void onSaveMediaStep(String method, int step);
    }

    /**
     * Shortest scene a trim may leave, in output seconds; multiplied by the speed it becomes
     * source seconds.
     */
    private static final float MIN_SCENE = 0.1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mVisible = new Rect();
    private final RectF mRect = new RectF();
    private final RectF mTile = new RectF();
    private final RectF mMuteRect = new RectF();
    private final RectF mCoverRect = new RectF();
    private final RectF mEndingRect = new RectF();
    private final Rect mSrc = new Rect();
    private final Path mPath = new Path();
    private final int mGap = CoreUtils.dpToPixel(8);
    /**
     * Width of each trim handle; also the pixel tolerance for grabbing a handle and for matching a
     * keyframe.
     */
    private final int mHandleWidth = CoreUtils.dpToPixel(14);
    private final int mTransitionSize = CoreUtils.dpToPixel(18);
    private final GestureDetector mGestureDetector;
    /**
     * Keeps the keyframe icon in step with playback; it is registered in setListener and
     * unregistered there or in recycler.
     */
    private final PreviewPositionListener mPositionListener = position -> freshKeyframeButton(position);
    /**
     * Copy of a list given to setSceneList, drawn only while the listener supplies no list.
     */
    private final List<Scene> mOwnScenes = new ArrayList<>();
    private OnThumbNailListener mListener;
    private HorizontalEditMenuView mBtnKeyframe;
    private int mKeyframeAdd;
    private int mKeyframeDelete;
    /**
     * Start of each scene in ms, index-aligned with getScenes(). The list can change before
     * refresh runs, so its length is checked before every use.
     */
    private float[] mStarts = new float[0];
    /**
     * Selected scene, or -1 for none.
     */
    private int mIndex = -1;
    private int mType;
    private boolean mHideHandle;
    private boolean mMute;
    private boolean mTips;
    private boolean mSeekMode;
    /**
     * -1 while the start edge is dragged, 1 while the end edge is, 0 when no trim is running.
     */
    private int mTrimming;
    /**
     * Pixel shift of the dragged edge since the finger went down.
     */
    private float mTrimDelta;
    /**
     * Trim values in source seconds at the down event. Every move is measured from these, so
     * rounding does not build up over many moves.
     */
    private float mDownTrimStart;
    private float mDownTrimEnd;
    private float mDownX;
    private boolean mSorting;
    /**
     * Index the dragged scene came from, and the finger's current x during a reorder.
     */
    private int mSortFrom;
    private float mSortX;

    public ThumbNailLineGroup(Context context) {
        this(context, null);
    }

    public ThumbNailLineGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(CoreUtils.dpToPixel(10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                startSort(e.getX());
            }
        });
    }

    public void setListener(OnThumbNailListener listener) {
        // The old listener is unregistered first so it stops feeding play positions to this view.
        if (mListener != null) {
            mListener.unregisterPositionListener(mPositionListener);
        }
        mListener = listener;
        if (listener != null) {
            listener.registerPositionListener(mPositionListener);
        }
    }

    /** 0: the editor's full track with its buttons; other values: the frames only. */
    public void setType(int type) {
        mType = type;
        invalidate();
    }

    /** The button whose icon tells whether the play position has a keyframe. */
    public void setBtnKeyframe(HorizontalEditMenuView btnKeyframe) {
        mBtnKeyframe = btnKeyframe;
    }

    /** The keyframe button's icons: add one, and delete the one at the play position. */
    public void setKeyFrame(int addRes, int deleteRes) {
        mKeyframeAdd = addRes;
        mKeyframeDelete = deleteRes;
    }

    /** The scenes to show when the listener has none (the editor passes its own list). */
    public void setSceneList(List<Scene> sceneList) {
        // Passing mOwnScenes itself skips the copy, which would otherwise clear the list before
        // copying from it.
        if (sceneList != mOwnScenes) {
            mOwnScenes.clear();
            mOwnScenes.addAll(sceneList);
        }
        refresh();
    }

    private List<Scene> getScenes() {
        // The listener's list is used live: endSort reorders it in place.
        return mListener != null && mListener.getSceneList() != null ? mListener.getSceneList() : mOwnScenes;
    }

    public int getIndex() {
        return mIndex;
    }

    /** Selects a scene (-1: none). */
    public void setIndex(int index) {
        // Any index at or past the end of the list clears the selection.
        mIndex = index < getScenes().size() ? index : -1;
        freshKeyframeButton(getProgress());
        invalidate();
    }

    public void setHideHandle(boolean hideHandle) {
        mHideHandle = hideHandle;
        invalidate();
    }

    public void setMute(boolean mute) {
        mMute = mute;
        invalidate();
    }

    /** Shows the hint to add media (the track is empty). */
    public void setTips(boolean tips) {
        mTips = tips;
        invalidate();
    }

    /** How far the selected scene's cut-off head reaches to the left, in pixels. */
    public int getTrimLeftLength() {
        MediaObject media = getMedia(mIndex);
        if (media == null) {
            return 0;
        }
        // Converts the trimmed head from source seconds to output seconds, then to ms and px. For
        // example, trimStart 2 s at speed 2 is 1 s, so the result is 1000 × pxPerMs.
        return Math.round(media.getTrimStart() / Math.max(0.01f, media.getSpeed()) * 1000 * pxPerMs());
    }

    public void addScene(int index, Scene scene) {
        // Inserting at or before the selection shifts it right so it stays on the same scene; e.g.
        // selected 3, insert at 2, selection becomes 4.
        if (mIndex >= index) {
            mIndex++;
        }
        refresh();
    }

    public void addSceneList(ArrayList<Scene> sceneList, int index) {
        if (mIndex >= index) {
            // A batch shifts the selection by the number of scenes inserted.
            mIndex += sceneList.size();
        }
        refresh();
    }

    /** The ending scene was appended to the list. */
    public void addEnding(Scene scene) {
        refresh();
    }

    /** The ending scene was taken off the list. */
    public void removeEnding() {
        // The ending is always last, so the selection is cleared only if it was on the ending.
        if (mIndex >= getScenes().size()) {
            mIndex = -1;
        }
        refresh();
    }

    /** The scene at index was taken off the list. */
    public void delete(int index) {
        // Deleting the selected scene clears the selection; deleting an earlier one moves it left
        // by one.
        if (mIndex == index) {
            mIndex = -1;
        } else if (mIndex > index) {
            mIndex--;
        }
        refresh();
    }

    /** The scene at index was replaced. */
    public void replace(int index, Scene scene) {
        onChange(scene, index);
    }

    /** The scene at index changed (media, speed, trim): its frames are loaded again. */
    public void onChange(Scene scene, int index) {
        // Frames are cached by path, so forgetting each media path makes the next draw load them
        // again.
        for (MediaObject media : scene.getAllMedia()) {
            ThumbLoader.forget(media.getMediaPath());
        }
        refresh();
    }

    /** A scene was split in two (the second one follows the first). */
    public void split(Scene scene, Scene newScene) {
        refresh();
    }

    /** The list was put back by undo or redo. */
    public void undoReduction(ArrayList<Scene> sceneList) {
        if (mIndex >= sceneList.size()) {
            mIndex = -1;
        }
        refresh();
    }

    /** Lays the scenes out again at their current durations. */
    public void refresh() {
        computeStarts();
        requestLayout();
        invalidate();
    }

    private void computeStarts() {
        List<Scene> scenes = getScenes();
        mStarts = new float[scenes.size()];
        for (int i = 0; i < scenes.size(); i++) {
            // With a listener the editor supplies the starts; without one they add up the
            // durations. For example, durations of 2 s and 3 s give starts 0, 2000 and 5000 ms.
            mStarts[i] = mListener != null ? mListener.getIndexStartTime(i) : (i == 0 ? 0 : mStarts[i - 1] + scenes.get(i - 1).getDuration() * 1000);
        }
        // A list that shrank must not leave the selection past its end.
        if (mIndex >= scenes.size()) {
            mIndex = -1;
        }
    }

    /** The timeline's zoom changed. */
    public void zoomChange() {
        refresh();
    }

    /** Loads the frames in view (after scenes were added or the scrolling stopped). */
    public void startLoadPicture(int type) {
        // Leaving seek mode lets drawFrames queue loads again on the next draw.
        mSeekMode = false;
        invalidate();
    }

    /** Loads the frames of these scenes again. */
    public void startLoadPicture(List<Scene> sceneList) {
        for (Scene scene : sceneList) {
            for (MediaObject media : scene.getAllMedia()) {
                ThumbLoader.forget(media.getMediaPath());
            }
        }
        // The forgotten frames are queued again on the draw this triggers.
        startLoadPicture(1);
    }

    /** While the timeline is dragged only frames already loaded are shown. */
    public void startLoadPictureSeek() {
        // In seek mode drawFrames passes no callback, so ThumbLoader returns only frames already
        // cached and queues nothing.
        mSeekMode = true;
        invalidate();
    }

    /** The cover changed: its picture is loaded again. */
    public void freshCoverBitmap() {
        // The cover is cached by path like any frame, so forgetting that path reloads it on the
        // next draw.
        String path = getCoverPath();
        ThumbLoader.forget(path);
        invalidate();
    }

    /** The keyframes of the scene changed. */
    public void freshKeyframe(int index) {
        freshKeyframeButton(getProgress());
        invalidate();
    }

    /** Ends a reorder without moving anything. */
    public void sortEnd() {
        if (mSorting) {
            mSorting = false;
            invalidate();
        }
    }

    /** Drops the listener and the selection when the editor closes. */
    public void recycler() {
        // Unregisters before dropping the listener, so the position callback stops reaching a
        // closed editor.
        if (mListener != null) {
            mListener.unregisterPositionListener(mPositionListener);
        }
        mListener = null;
        mOwnScenes.clear();
        mIndex = -1;
    }

    private int getProgress() {
        return mListener != null && mListener.getScroll() != null ? mListener.getScroll().getProgress() : 0;
    }

    private MediaObject getMedia(int index) {
        List<Scene> scenes = getScenes();
        // A scene without media is treated like an index out of range.
        if (index < 0 || index >= scenes.size() || scenes.get(index).getAllMedia().isEmpty()) {
            return null;
        }
        return scenes.get(index).getAllMedia().get(0);
    }

    private boolean isEnding(int index) {
        MediaObject ending = mListener != null ? mListener.getEnding() : null;
        // Compares by identity: the ending is the scene whose first media is the listener's ending
        // object.
        return ending != null && getMedia(index) == ending;
    }

    private void freshKeyframeButton(int position) {
        // Leaves the icon as it is when there is no button, no icons set (0) or no selection.
        if (mBtnKeyframe == null || mKeyframeAdd == 0 || mIndex < 0) {
            return;
        }
        MediaObject media = getMedia(mIndex);
        boolean onKeyframe = false;
        if (media != null && media.getAnimGroupList() != null && mIndex < mStarts.length) {
            // The tolerance is the handle width converted to ms, so a keyframe matches when it is
            // within one handle width on screen.
            float tolerance = mHandleWidth / pxPerMs();
            // Play position relative to the scene's start in ms; keyframe times are in seconds and
            // are multiplied by 1000 below.
            float at = position - mStarts[mIndex];
            for (AnimationGroup group : media.getAnimGroupList()) {
                for (AnimationObject object : group.getAnimationObjectList()) {
                    if (Math.abs(object.getAtTime() * 1000 - at) <= tolerance) {
                        onKeyframe = true;
                    }
                }
            }
        }
        mBtnKeyframe.setDrawables(onKeyframe ? mKeyframeDelete : mKeyframeAdd);
    }

    private float pxPerMs() {
        // Pixels per ms: one thumbnail width covers ITEM_TIME seconds.
        return EditValueUtils.THUMB_WIDTH / (EditValueUtils.ITEM_TIME * 1000);
    }

    private float getStart() {
        return ThumbHorizontalScrollView.getStartOffset(this);
    }

    /** While a scene is trimmed its moving edge follows the finger, and so do the scenes after a moving end. */
    private float trimShift(int index) {
        // Dragging the start edge shifts the selected scene itself. Dragging the end edge shifts
        // every later scene, because mStarts is not rebuilt until endTrim.
        return (mTrimming < 0 && index == mIndex) || (mTrimming > 0 && index > mIndex) ? mTrimDelta : 0;
    }

    private float sceneLeft(int index) {
        // Both sceneLeft and sceneRight add the same trim shift to the scene's position.
        return getStart() + mStarts[index] * pxPerMs() + trimShift(index);
    }

    private float sceneRight(int index) {
        return getStart() + (mStarts[index] + getScenes().get(index).getDuration() * 1000) * pxPerMs() + trimShift(index);
    }

    private float stripTop() {
        // Centers the strip vertically in the view.
        return (getHeight() - stripHeight()) / 2f;
    }

    private float stripHeight() {
        // The strip is at most LINE_HEIGHT tall and always leaves 8 dp of the view's height free.
        return Math.min(getHeight() - CoreUtils.dpToPixel(8), EditValueUtils.LINE_HEIGHT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(EditValueUtils.LINE_HEIGHT + CoreUtils.dpToPixel(8), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are not consumed and go to the parent.
        if (mListener == null) {
            return false;
        }
        int action = event.getActionMasked();
        // A down on a trim handle is taken before the gesture detector sees it, so that gesture
        // never becomes a tap or a long press.
        if (action == MotionEvent.ACTION_DOWN && startTrim(event.getX())) {
            return true;
        }
        if (mTrimming != 0) {
            if (action == MotionEvent.ACTION_MOVE) {
                trimTo(event.getX());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                endTrim();
            }
            return true;
        }
        if (mSorting) {
            if (action == MotionEvent.ACTION_MOVE) {
                mSortX = event.getX();
                invalidate();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                endSort(action == MotionEvent.ACTION_UP);
            }
            return true;
        }
        // All other events go to the detector. Returning true keeps this view receiving the rest
        // of the gesture.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void onTap(float x, float y) {
        // The button rects are set by drawButtons, so a tap is tested against the last drawn
        // layout and only in mode 0.
        if (mType == 0 && mMuteRect.contains(x, y)) {
            mMute = !mMute;
            mListener.onMute(mMute);
            mListener.onSaveDraft(1);
            invalidate();
            return;
        }
        if (mType == 0 && mCoverRect.contains(x, y)) {
            mListener.onClickCover();
            return;
        }
        if (mType == 0 && mEndingRect.contains(x, y)) {
            mListener.onEnding();
            return;
        }
        List<Scene> scenes = getScenes();
        float centerY = stripTop() + stripHeight() / 2;
        // A transition button sits at the boundary before scene i + 1 and is hit within
        // mTransitionSize on both axes. None sits before the ending, and onTransition gets the
        // index of the earlier scene.
        for (int i = 0; i < scenes.size() - 1 && i + 1 < mStarts.length; i++) {
            float boundary = sceneLeft(i + 1);
            if (Math.abs(x - boundary) <= mTransitionSize && Math.abs(y - centerY) <= mTransitionSize && !isEnding(i + 1)) {
                mListener.onTransition(i);
                return;
            }
        }
        // Empty space gives -1.
        mListener.onScene(findScene(x));
    }

    private int findScene(float x) {
        for (int i = 0; i < mStarts.length && i < getScenes().size(); i++) {
            // Ranges are half-open, so a boundary point belongs to the later scene.
            if (x >= sceneLeft(i) && x < sceneRight(i)) {
                return i;
            }
        }
        return -1;
    }

    private boolean startTrim(float x) {
        // No trim while the handles are hidden, without a valid selection, while the menu is shown
        // or on the ending.
        if (mHideHandle || mIndex < 0 || mIndex >= mStarts.length || mListener.isShowMenu() || isEnding(mIndex)) {
            return false;
        }
        MediaObject media = getMedia(mIndex);
        if (media == null) {
            return false;
        }
        // Each hit zone is centred half a handle outside its edge and reaches one handle width
        // either way: [left − 1.5w, left + 0.5w]. If both zones contain x on a very narrow scene,
        // the start edge wins.
        boolean left = Math.abs(x - (sceneLeft(mIndex) - mHandleWidth / 2f)) <= mHandleWidth;
        boolean right = Math.abs(x - (sceneRight(mIndex) + mHandleWidth / 2f)) <= mHandleWidth;
        if (!left && !right) {
            return false;
        }
        // Stops the parent scroll view from taking over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        mListener.onSaveMediaStep(getContext().getString(R.string.timeline_trim), 1);
        mTrimming = left ? -1 : 1;
        mTrimDelta = 0;
        mDownX = x;
        mDownTrimStart = media.getTrimStart();
        // A trimEnd of 0 or less means the end was never trimmed, so the media's full length is
        // used.
        mDownTrimEnd = media.getTrimEnd() > 0 ? media.getTrimEnd() : media.getIntrinsicDuration();
        mListener.onLoad(mIndex, true);
        return true;
    }

    private void trimTo(float x) {
        MediaObject media = getMedia(mIndex);
        if (media == null) {
            return;
        }
        float speed = Math.max(0.01f, media.getSpeed());
        // An image has no source length, so its end is only bounded from below.
        float length = media.getMediaType() == MediaType.MEDIA_IMAGE_TYPE ? Float.MAX_VALUE : media.getIntrinsicDuration();
        // Converts finger px to ms, then to output seconds, then to source seconds by speed. For
        // example, 50 px at 0.1 px/ms is 500 ms, which is 0.5 s, and at speed 2 becomes 1 s of
        // source.
        float deltaSeconds = (x - mDownX) / pxPerMs() / 1000 * speed;
        float start = mDownTrimStart;
        float end = mDownTrimEnd;
        if (mTrimming < 0) {
            // The start stays in [0, end − MIN_SCENE × speed]. The shift is recomputed from the
            // clamped value, so the drawn edge stops at the limit.
            start = Math.max(0, Math.min(end - MIN_SCENE * speed, mDownTrimStart + deltaSeconds));
            mTrimDelta = (start - mDownTrimStart) / speed * 1000 * pxPerMs();
        } else {
            // The end stays between start + MIN_SCENE × speed and the source length.
            end = Math.max(start + MIN_SCENE * speed, Math.min(length, mDownTrimEnd + deltaSeconds));
            mTrimDelta = (end - mDownTrimEnd) / speed * 1000 * pxPerMs();
        }
        media.setTimeRange(start, end);
        // Seeks to the scene's start while its start edge moves and to its new end while its end
        // edge moves, so the preview shows the frame at the edge.
        int edge = (int) (mStarts[mIndex] + (mTrimming < 0 ? 0 : (end - start) / speed * 1000));
        mListener.onSeekTo(edge);
        invalidate();
    }

    private void endTrim() {
        boolean left = mTrimming < 0;
        // Cleared before refresh so the new layout uses the new durations with no leftover shift.
        mTrimming = 0;
        mTrimDelta = 0;
        // Read before refresh, which can reset mIndex.
        int index = mIndex;
        refresh();
        mListener.onLongUp(left, index);
        mListener.onSaveDraft(1);
    }

    private void startSort(float x) {
        int index = findScene(x);
        // A reorder needs a real scene other than the ending, no open menu and at least two
        // scenes.
        if (index < 0 || isEnding(index) || mListener.isShowMenu() || getScenes().size() < 2) {
            return;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        mSorting = true;
        mSortFrom = index;
        mSortX = x;
        mListener.onLongBegin(index);
        invalidate();
    }

    private float sortOrigin() {
        // While sorting, each scene is a square of strip height in slot k at origin + k × height.
        // The origin is set so that the dragged scene's slot starts where the scene started.
        return getStart() + mStarts[mSortFrom] * pxPerMs() - mSortFrom * stripHeight();
    }

    private int sortTarget() {
        // The last slot excludes the ending, so nothing can be dropped after it.
        int last = getScenes().size() - 1 - (isEnding(getScenes().size() - 1) ? 1 : 0);
        // Slot under the finger; e.g. origin 100, height 60, finger at 250 gives floor(2.5) = 2.
        int target = (int) Math.floor((mSortX - sortOrigin()) / stripHeight());
        return Math.max(0, Math.min(last, target));
    }

    private void endSort(boolean apply) {
        mSorting = false;
        int target = apply ? sortTarget() : mSortFrom;
        List<Scene> scenes = getScenes();
        if (target != mSortFrom) {
            mListener.onSaveMediaStep(getContext().getString(R.string.timeline_sort), 36);
            // Removing and then inserting at target leaves the moved scene at index target.
            scenes.add(target, scenes.remove(mSortFrom));
        }
        // The selection follows the moved scene. A cancelled drag keeps it at its origin and still
        // calls onLongSort, with both indices equal.
        mIndex = target;
        refresh();
        mListener.onLongSort(target, mSortFrom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The visible part of the view, used to skip scenes and tiles that are off screen.
        getLocalVisibleRect(mVisible);
        List<Scene> scenes = getScenes();
        // The list can change without a refresh, so the starts are rebuilt before they are read.
        if (mStarts.length != scenes.size()) {
            computeStarts();
        }
        float top = stripTop();
        float height = stripHeight();
        if (mType == 0) {
            drawButtons(canvas, top, height, scenes);
        }
        if (mTips && scenes.isEmpty()) {
            canvas.drawText(getContext().getString(R.string.timeline_tips), getStart() + CoreUtils.dpToPixel(60), top + height / 2, mTextPaint);
        }
        if (mSorting) {
            drawSorting(canvas, top, height, scenes);
            // While sorting, only the squares are drawn: no beats, transitions or selection.
            return;
        }
        for (int i = 0; i < scenes.size() && i < mStarts.length; i++) {
            mRect.set(sceneLeft(i), top, sceneRight(i), top + height);
            drawFrames(canvas, mRect, scenes.get(i), i);
        }
        drawBeats(canvas, top + height);
        for (int i = 0; i + 1 < scenes.size() && i + 1 < mStarts.length; i++) {
            if (!isEnding(i + 1)) {
                Transition transition = scenes.get(i).getTransition();
                drawTransition(canvas, sceneLeft(i + 1), top + height / 2,
                        transition != null && transition.getType() != TransitionType.TRANSITION_NULL);
            }
        }
        if (mIndex >= 0 && mIndex < scenes.size() && mIndex < mStarts.length) {
            drawSelected(canvas, top, height, getMedia(mIndex));
        }
    }

    private void drawButtons(Canvas canvas, float top, float height, List<Scene> scenes) {
        float start = getStart();
        // Cover and mute are squares of strip height placed to the left of time 0, mGap apart.
        mCoverRect.set(start - mGap - height, top, start - mGap, top + height);
        mMuteRect.set(mCoverRect.left - mGap - height, top, mCoverRect.left - mGap, top + height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x33FFFFFF);
        canvas.drawRoundRect(mMuteRect, mGap / 2f, mGap / 2f, mPaint);
        // Loaded at strip height; invalidate as the callback redraws the view when the picture
        // arrives.
        Bitmap cover = ThumbLoader.get(getCoverPath(), getCoverIsVideo(), 0, (int) height, this::invalidate);
        if (cover != null) {
            mPaint.setColor(Color.WHITE);
            drawBitmap(canvas, cover, mCoverRect);
            mPaint.setColor(0x33FFFFFF);
        } else {
            canvas.drawRoundRect(mCoverRect, mGap / 2f, mGap / 2f, mPaint);
        }
        float textY = top + height - CoreUtils.dpToPixel(4);
        canvas.drawText(getContext().getString(mMute ? R.string.timeline_unmute : R.string.timeline_mute), mMuteRect.centerX(), textY, mTextPaint);
        canvas.drawText(getContext().getString(R.string.timeline_cover), mCoverRect.centerX(), textY, mTextPaint);
        // The add-ending button is shown only when there is no ending yet and the starts match the
        // list.
        if (!scenes.isEmpty() && mListener != null && mListener.getEnding() == null && mStarts.length == scenes.size()) {
            float end = sceneRight(scenes.size() - 1) + mGap;
            mEndingRect.set(end, top, end + height, top + height);
            canvas.drawRoundRect(mEndingRect, mGap / 2f, mGap / 2f, mPaint);
            canvas.drawText(getContext().getString(R.string.timeline_ending), mEndingRect.centerX(), mEndingRect.centerY(), mTextPaint);
        } else {
            // Emptied so onTap cannot hit a button that is no longer drawn.
            mEndingRect.setEmpty();
        }
    }

    private String getCoverPath() {
        if (mListener == null) {
            return null;
        }
        CaptionLiteObject cover = mListener.getCover();
        // The cover's first frame is used unless the cover is the canvas; otherwise the cover is
        // the first scene's media.
        if (!mListener.isCanvasCover() && cover != null && cover.getFrames() != null && !cover.getFrames().isEmpty()) {
            return cover.getFrames().get(0);
        }
        MediaObject first = getMedia(0);
        return first == null ? null : first.getMediaPath();
    }

    private boolean getCoverIsVideo() {
        MediaObject first = getMedia(0);
        // The cover counts as video only when it is the first scene's media and that media is not
        // an image; cover frames are loaded as images.
        return getCoverPath() != null && first != null && getCoverPath().equals(first.getMediaPath())
                && first.getMediaType() != MediaType.MEDIA_IMAGE_TYPE;
    }

    private void drawFrames(Canvas canvas, RectF rect, Scene scene, int index) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(isEnding(index) ? 0xFF3A3A3A : 0xFF2B2B2B);
        canvas.drawRect(rect, mPaint);
        // Off-screen scenes get only their background, and no frames are requested.
        if (scene.getAllMedia().isEmpty() || rect.right < mVisible.left || rect.left > mVisible.right) {
            return;
        }
        MediaObject media = scene.getAllMedia().get(0);
        boolean video = media.getMediaType() != MediaType.MEDIA_IMAGE_TYPE;
        float tile = rect.height();
        canvas.save();
        canvas.clipRect(rect);
        // Square tiles of strip height, clipped to the scene so the last tile is cut off.
        for (float x = rect.left; x < rect.right; x += tile) {
            if (x + tile < mVisible.left || x > mVisible.right) {
                continue;
            }
            // Source time in ms at the tile's left edge. For example, trimStart 1 s, speed 1 and a
            // tile 100 px in at 0.1 px/ms adds 1 s, giving 2000.
            int time = Math.round((media.getTrimStart() + (x - rect.left) / pxPerMs() / 1000 * media.getSpeed()) * 1000);
            Bitmap frame = ThumbLoader.get(media.getMediaPath(), video, time, (int) tile, mSeekMode ? null : this::invalidate);
            if (frame != null) {
                mTile.set(x, rect.top, x + tile, rect.bottom);
                drawBitmap(canvas, frame, mTile);
            }
        }
        canvas.restore();
        // Mute dims every scene except the ending.
        if (mMute && !isEnding(index)) {
            mPaint.setColor(0x66000000);
            canvas.drawRect(rect, mPaint);
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, RectF dst) {
        float ratio = dst.width() / dst.height();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Center-crops to the target ratio; e.g. 160x90 into a square takes cw = 90 and source x
        // from 35 to 125.
        if (w * 1f / h > ratio) {
            int cw = (int) (h * ratio);
            mSrc.set((w - cw) / 2, 0, (w + cw) / 2, h);
        } else {
            int ch = (int) (w / ratio);
            mSrc.set(0, (h - ch) / 2, w, (h + ch) / 2);
        }
        canvas.drawBitmap(bitmap, mSrc, dst, mPaint);
    }

    private void drawBeats(Canvas canvas, float bottom) {
        if (mListener == null || mListener.getTimeList() == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFFCC00);
        for (Float time : mListener.getTimeList()) {
            // Beat seconds become ms, then px from the start offset; each dot sits 2 dp below the
            // strip.
            canvas.drawCircle(getStart() + time * 1000 * pxPerMs(), bottom + CoreUtils.dpToPixel(2), CoreUtils.dpToPixel(2), mPaint);
        }
    }

    private void drawTransition(Canvas canvas, float x, float centerY, boolean hasTransition) {
        float half = mTransitionSize / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        // The color differs when the earlier scene has a transition other than TRANSITION_NULL.
        mPaint.setColor(hasTransition ? 0xFFFFCC00 : Color.WHITE);
        canvas.drawRoundRect(x - half, centerY - half, x + half, centerY + half, half / 2, half / 2, mPaint);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(1.5f));
        canvas.drawLine(x - half / 2, centerY, x + half / 2, centerY, mPaint);
    }

    private void drawSelected(Canvas canvas, float top, float height, MediaObject media) {
        float left = sceneLeft(mIndex);
        float right = sceneRight(mIndex);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(2));
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(left, top, right, top + height, mPaint);
        // The handles are drawn just outside the edges, where startTrim's hit zones lie.
        if (!mHideHandle && !isEnding(mIndex)) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(left - mHandleWidth, top, left, top + height, mGap / 2f, mGap / 2f, mPaint);
            canvas.drawRoundRect(right, top, right + mHandleWidth, top + height, mGap / 2f, mGap / 2f, mPaint);
        }
        if (media == null || media.getAnimGroupList() == null) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFFFFCC00);
        float size = CoreUtils.dpToPixel(4);
        for (AnimationGroup group : media.getAnimGroupList()) {
            for (AnimationObject object : group.getAnimationObjectList()) {
                // Keyframe times are seconds from the scene's left edge; each is drawn as a small
                // diamond near the bottom of the strip.
                float x = left + object.getAtTime() * 1000 * pxPerMs();
                mPath.reset();
                mPath.moveTo(x, top + height - size * 3);
                mPath.lineTo(x + size, top + height - size * 2);
                mPath.lineTo(x, top + height - size);
                mPath.lineTo(x - size, top + height - size * 2);
                mPath.close();
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    private void drawSorting(Canvas canvas, float top, float height, List<Scene> scenes) {
        float origin = sortOrigin();
        int target = sortTarget();
        int slot = 0;
        for (int i = 0; i < scenes.size(); i++) {
            if (i == mSortFrom) {
                continue;
            }
            // Skips the target slot to leave a gap where the dragged scene will land.
            if (slot == target) {
                slot++;
            }
            mRect.set(origin + slot * height + mGap / 2f, top + mGap / 2f, origin + (slot + 1) * height - mGap / 2f, top + height - mGap / 2f);
            drawFrames(canvas, mRect, scenes.get(i), i);
            slot++;
        }
        // The dragged square follows the finger and stands mGap taller than the others.
        mRect.set(mSortX - height / 2, top - mGap / 2f, mSortX + height / 2, top + height + mGap / 2f);
        drawFrames(canvas, mRect, scenes.get(mSortFrom), mSortFrom);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mRect, mPaint);
    }
}
