/*
 * Shows the timed items of the handler's current edit mode as bars on stacked rows, and lets them
 * be selected, edited, moved and trimmed. start wraps each item of the mode in a TimeDataInfo and
 * appends it to mList. The index in mList is the selection index the listener hears, so every
 * rebuild resets the selection. layoutLevels then gives each item a row, remembered by item id in
 * mLevels across rebuilds, and reports to the listener how full and how long the rows are. Taps go
 * through the GestureDetector, while drags go through onTouchEvent: ACTION_DOWN picks a handle or
 * the body, ACTION_MOVE moves the item's timeline, and ACTION_UP commits the item, lays the rows
 * out again and selects it again by id.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.EffectInfo;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.pelvovik.R;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.model.timedata.TimeDataSticker;
import com.pelvovik.ui.HorizontalEditMenuView;
import com.pelvovik.utils.EditValueUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;

/**
 * The rows of the items of the current edit mode (captions and stickers, audio, picture-in-picture,
 * effects, filters, mosaics, doodles) under the main track: each item is a bar as long as its time
 * range, on a row where it overlaps no other. A tap selects an item, a second tap edits it; the
 * selected item is dragged along the time and between rows, and its ends are dragged to trim it.
 */
public class DataGroupView extends View {

    /** The editor side of the rows. */
    public interface OnThumbNailListener {
        ThumbHorizontalScrollView getScroll();

        int getDuration();

        /** The items reach past the edit's end, to time (ms). */
        void onMaxTime(int time);

        /** The selection changed (-1: none). */
        void setIndex(int index);

        int getCurrentPosition();

        /** Seeks to time; scroll: the timeline follows. */
        void onSeekTo(int time, boolean scroll);

        List<Scene> getSceneList();

        /** An item's range changed. */
        void onChangeTrim();

        /** An item was tapped: its index, its kind and the edit mode (index -1: none). */
        void onIndex(int index, int type, int editMode);

        /** A drag of the item at index ended. */
        void onUp(int index);

        /** The start (true) or end handle of the selected item was touched. */
        void onHandle(boolean isLeft);

        void onEdit(TimeDataInfo info);

        /** The timeline scrolled by itself during a drag. */
        void onFastMove();

        /** An item moved to another row. */
        void onChangeLevel();

        /** Whether the rows are full. */
        void maxLevel(boolean isMax);

        /** The rows' content is time (ms) long. */
        void changeWidth(int width);

        void saveDraft(int flag);

        void saveStep(int step);
    }

    /**
     * Type values given to music items and to recorded audio items; colorOf paints both the same.
     */
    private static final int TYPE_MUSIC = 32;
    private static final int TYPE_RECORDER = 34;
    /**
     * Cap on rows: onMeasure never shows more, maxLevel reports full once this many are used, and
     * endDrag drops no item below it. layoutLevels itself does not apply the cap.
     */
    private static final int MAX_LEVEL = 5;
    /**
     * Shortest length in ms that trimming or judgmentCorrect leaves an item.
     */
    private static final int MIN_LENGTH = 100;

    private final List<TimeDataInfo<Object>> mList = new ArrayList<>();
    /**
     * Maps item id to row. It outlives start rebuilds so items stay on their rows, and only
     * recycler clears it.
     */
    private final SparseIntArray mLevels = new SparseIntArray();
    /**
     * Names set through updateName, keyed by item id; getName prefers them to the data's own text.
     */
    private final SparseArray<String> mNames = new SparseArray<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mPath = new Path();
    /**
     * Width of each trim handle in px, also used, converted to ms, as the tolerance for snapping
     * and for finding keyframes.
     */
    private final int mHandleWidth = CoreUtils.dpToPixel(12);
    /**
     * Band at each visible end of the timeline in which a drag scrolls it.
     */
    private final int mEdge = CoreUtils.dpToPixel(40);
    private final GestureDetector mGestureDetector;
    private OnThumbNailListener mListener;
    /**
     * Passed to every item so that it reads the play position when asked, not when built; this
     * gives 0 while no listener is set.
     */
    private final IntSupplier mCurrentTime = () -> mListener != null ? mListener.getCurrentPosition() : 0;
    private EditDataHandler mHandler;
    private HorizontalEditMenuView mBtnKeyframe;
    private int mKeyframeAdd;
    private int mKeyframeDelete;
    /**
     * Index into mList of the selected item, or -1 for none.
     */
    private int mIndex = -1;
    /**
     * Rows in use, that is the highest row plus one; 0 when there are no items.
     */
    private int mLevelCount;
    /**
     * Last end time reported through onMaxTime, which keeps the same value from being sent twice.
     */
    private int mMaxTime;
    /**
     * Whether the start handle is drawn fully bright; mMoveRight does the same for the end handle.
     */
    private boolean mMoveLeft = true;
    private boolean mMoveRight;
    /**
     * Drag kind from findDrag (1 start handle, 2 body, 3 end handle, 0 none), kept from
     * ACTION_DOWN until the gesture ends.
     */
    private int mDrag;
    /**
     * Set by the first ACTION_MOVE. A press released without moving is not a drag and is passed on
     * as a tap.
     */
    private boolean mDragged;
    private float mLastX;
    /**
     * Floats carry the dragged range so that many small moves add up without rounding at each
     * step.
     */
    private float mDragStart;
    private float mDragEnd;

    public DataGroupView(Context context) {
        this(context, null);
    }

    public DataGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(CoreUtils.dpToPixel(10));
        // The detector only recognises taps; onTouchEvent feeds it every event that a drag did not
        // consume.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setListener(OnThumbNailListener listener) {
        mListener = listener;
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

    /** Shows the rows from the top again. */
    public void setStartY() {
        scrollTo(getScrollX(), 0);
    }

    /** Builds the items of the handler's current edit mode. */
    public void start(EditDataHandler handler, Object extra) {
        mHandler = handler;
        mList.clear();
        // Any rebuild drops the selection; callers that want it back select again by id or index.
        mIndex = -1;
        if (handler != null) {
            int mode = handler.getEditMode();
            // Mode 3 gathers the three text kinds and the stickers into one list; any other mode
            // not listed here gives no items.
            if (mode == 3) {
                addAll(handler.getWordList(), TimeDataInfo.TYPE_WORD);
                addAll(handler.getWordNewList(), TimeDataInfo.TYPE_WORD_EXT);
                addAll(handler.getWordTemplateList(), TimeDataInfo.TYPE_WORD_TEMPLATE);
                ArrayList<StickerInfo> stickers = handler.getStickerInfo();
                for (int i = 0; i < stickers.size(); i++) {
                    // Stickers are wrapped in TimeDataSticker, which is given the handler, the
                    // time supplier and the sticker's position in the handler's list.
                    add(new TimeDataSticker(handler, mCurrentTime, i, stickers.get(i)));
                }
            } else if (mode == 4) {
                addAll(handler.getMusicInfoList(), TYPE_MUSIC);
                addAll(handler.getAudios(), TYPE_RECORDER);
            } else if (mode == 5) {
                addAll(handler.getCollageList(), TimeDataInfo.TYPE_PIP);
            } else if (mode == 6) {
                // For modes 6, 7 and 12 the mode value itself is the item type, which colorOf
                // matches.
                addAll(handler.getEffectList(), mode);
            } else if (mode == 7) {
                addAll(handler.getFilterList(), mode);
            } else if (mode == 9) {
                addAll(handler.getMaskList(), TimeDataInfo.TYPE_MASK);
            } else if (mode == 12) {
                addAll(handler.getGraffitiList(), mode);
            }
        }
        // Runs even when the list is empty, so the rows shrink and the width is reported again.
        layoutLevels();
    }

    private void addAll(List<?> list, int type) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Object data = list.get(i);
            // Data of a class rangeOf does not know gets the range 0..0.
            int[] range = rangeOf(data);
            add(new TimeDataInfo<>(mHandler, mCurrentTime, type, i, data, range[0], range[1]));
        }
    }

    @SuppressWarnings("unchecked")
    private void add(TimeDataInfo<?> info) {
        // mList holds items of every data kind as TimeDataInfo<Object>; the cast only changes the
        // static type.
        mList.add((TimeDataInfo<Object>) info);
    }

    /**
     * Returns {start, end} in ms. Classes are tested in this order and the first match wins.
     * EffectInfo times are in seconds and are rounded to ms, so 1.25 s becomes 1250.
     */
    private static int[] rangeOf(Object data) {
        if (data instanceof WordInfoExt) {
            return new int[]{((WordInfoExt) data).getStart(), ((WordInfoExt) data).getEnd()};
        } else if (data instanceof WordTemplateInfo) {
            return new int[]{((WordTemplateInfo) data).getStart(), ((WordTemplateInfo) data).getEnd()};
        } else if (data instanceof WordInfo) {
            return new int[]{(int) ((WordInfo) data).getStart(), (int) ((WordInfo) data).getEnd()};
        } else if (data instanceof SoundInfo) {
            return new int[]{((SoundInfo) data).getStart(), ((SoundInfo) data).getEnd()};
        } else if (data instanceof CollageInfo) {
            return new int[]{(int) ((CollageInfo) data).getStart(), (int) ((CollageInfo) data).getEnd()};
        } else if (data instanceof EffectInfo) {
            // Math.round of a float gives an int, so an effect's seconds become whole
            // milliseconds.
            return new int[]{Math.round(((EffectInfo) data).getStartTime() * 1000), Math.round(((EffectInfo) data).getEndTime() * 1000)};
        } else if (data instanceof FilterInfo) {
            return new int[]{((FilterInfo) data).getStartTime(), ((FilterInfo) data).getEndTime()};
        } else if (data instanceof MOInfo) {
            return new int[]{((MOInfo) data).getStart(), ((MOInfo) data).getEnd()};
        } else if (data instanceof GraffitiInfo) {
            return new int[]{((GraffitiInfo) data).getStart(), ((GraffitiInfo) data).getEnd()};
        }
        return new int[]{0, 0};
    }

    /**
     * Puts every item on a row: the row it was last on when it is free there, else the lowest free
     * one; then tells the listener how full and how long the rows are.
     */
    private void layoutLevels() {
        // Items are placed in mList order, and only those already placed can block a row, so
        // earlier items keep their rows over later ones.
        List<TimeDataInfo<Object>> placed = new ArrayList<>();
        mLevelCount = 0;
        for (TimeDataInfo<Object> info : mList) {
            int level = mLevels.get(info.getId(), -1);
            // Example: A 0..2000 sits on row 0 and B 1500..3000 remembers row 0. Row 0 is not free
            // for B, so the scan starts again at 0 and puts B on row 1. The scan always ends
            // because only finitely many items are placed.
            if (level < 0 || !isFree(placed, level, info.getTimelineStart(), info.getTimelineEnd(), info)) {
                level = 0;
                while (!isFree(placed, level, info.getTimelineStart(), info.getTimelineEnd(), info)) {
                    level++;
                }
            }
            info.setLevel(level);
            mLevels.put(info.getId(), level);
            placed.add(info);
            // mLevelCount follows the highest row used so far.
            mLevelCount = Math.max(mLevelCount, level + 1);
        }
        for (TimeDataInfo<Object> info : mList) {
            updateRect(info);
        }
        if (mListener != null) {
            mListener.maxLevel(mLevelCount >= MAX_LEVEL);
        }
        freshMaxTime();
        // The height from onMeasure depends on mLevelCount, so a layout pass is requested, not
        // only a redraw.
        requestLayout();
        invalidate();
    }

    private boolean isFree(List<TimeDataInfo<Object>> items, int level, int start, int end, TimeDataInfo<Object> self) {
        for (TimeDataInfo<Object> other : items) {
            // Overlap is half-open: 0..1000 and 1000..2000 do not overlap and may share a row.
            if (other != self && other.getLevel() == level && start < other.getTimelineEnd() && end > other.getTimelineStart()) {
                return false;
            }
        }
        return true;
    }

    private void freshMaxTime() {
        if (mListener == null) {
            return;
        }
        int max = 0;
        for (TimeDataInfo<Object> info : mList) {
            max = Math.max(max, info.getTimelineEnd());
        }
        // Reports only when the items end past the edit's duration and at a new time. An end
        // inside the duration sends nothing and leaves mMaxTime as it was.
        if (max > mListener.getDuration() && max != mMaxTime) {
            mMaxTime = max;
            mListener.onMaxTime(max);
            mListener.changeWidth(max);
        }
    }

    private float pxPerMs() {
        // Pixels per millisecond: a thumbnail's width in px over the thumbnail's time in ms.
        return EditValueUtils.THUMB_WIDTH / (EditValueUtils.ITEM_TIME * 1000);
    }

    private float timeToX(int time) {
        // The timeline's start offset is added so that time 0 lines up with the start of the track
        // above.
        return ThumbHorizontalScrollView.getStartOffset(this) + time * pxPerMs();
    }

    private int xToTime(float x) {
        return Math.round((x - ThumbHorizontalScrollView.getStartOffset(this)) / pxPerMs());
    }

    private void updateRect(TimeDataInfo<Object> info) {
        // Rows are PIP_HEIGHT tall and stacked from 0, so an item on row 2 spans 2·PIP_HEIGHT to
        // 3·PIP_HEIGHT.
        info.setShowRectF(timeToX(info.getTimelineStart()), info.getLevel() * EditValueUtils.PIP_HEIGHT,
                timeToX(info.getTimelineEnd()), (info.getLevel() + 1) * EditValueUtils.PIP_HEIGHT);
    }

    /** The selected item, or null. */
    public TimeDataInfo<Object> getCurrentData() {
        return itemAt(mIndex);
    }

    /** The item with this id, or null. */
    public TimeDataInfo<Object> getCurrentData(int id) {
        for (TimeDataInfo<Object> info : mList) {
            if (info.getId() == id) {
                return info;
            }
        }
        return null;
    }

    private TimeDataInfo<Object> itemAt(int index) {
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    public int getIndex() {
        return mIndex;
    }

    /** Selects the item at index (-1: none). */
    public void setIndex(int index) {
        // An index out of range selects nothing, and the listener is told -1.
        mIndex = index >= 0 && index < mList.size() ? index : -1;
        if (mListener != null) {
            mListener.setIndex(mIndex);
        }
        // The keyframe icon depends on the selected item, so it is refreshed on every change of
        // selection.
        freshKeyframe(mCurrentTime.getAsInt());
        invalidate();
    }

    /** Selects the item with the id and tells the listener. */
    public void setSelectId(long id) {
        setSelectId(id, true);
    }

    /** Selects the item with the id; notify: the listener hears the new selection. */
    public void setSelectId(long id, boolean notify) {
        int index = setSelectIndex(id);
        if (notify && mListener != null) {
            mListener.setIndex(index);
        }
    }

    /** Selects the item with the id and returns its index (-1: none, no item has it). */
    public int setSelectIndex(long id) {
        mIndex = indexOfId(id);
        // If no item has the id, the rows are rebuilt once from the handler and searched again; -1
        // remains when even that finds nothing.
        if (mIndex < 0 && mHandler != null) {
            // an item just added to the edit: the rows are built again from the edit's data
            start(mHandler, null);
            mIndex = indexOfId(id);
        }
        freshKeyframe(mCurrentTime.getAsInt());
        invalidate();
        return mIndex;
    }

    private int indexOfId(long id) {
        for (int i = 0; i < mList.size(); i++) {
            // The long id is cut to int before it is compared with the item ids.
            if (mList.get(i).getId() == (int) id) {
                return i;
            }
        }
        return -1;
    }

    /** Which end of the selected item is offered for trimming. */
    public void setMove(boolean left, boolean right) {
        mMoveLeft = left;
        mMoveRight = right;
        invalidate();
    }

    /** Puts an item changed by the handler back at index (or adds it). */
    public void setDataItem(TimeDataInfo data, int index) {
        @SuppressWarnings("unchecked")
        TimeDataInfo<Object> info = (TimeDataInfo<Object>) data;
        // Any index at or past the end appends the item; layoutLevels then gives it a row.
        if (index < mList.size()) {
            mList.set(index, info);
        } else {
            mList.add(info);
        }
        layoutLevels();
    }

    /** Shows another name on the item (data, else the item with the id). */
    public void updateName(TimeDataInfo data, int id, String name) {
        // data is found with indexOf, that is by equals, in mList; when it is absent, nothing is
        // renamed.
        TimeDataInfo<Object> info = data != null ? itemAt(mList.indexOf(data)) : getCurrentData(id);
        if (info != null) {
            mNames.put(info.getId(), name);
            invalidate();
        }
    }

    /** Builds the items again (their ranges changed) and keeps the one at index selected. */
    public void update(int index) {
        // start clears mIndex, so the index is put back afterwards, dropped to -1 when it is out
        // of range in the new list.
        start(mHandler, null);
        mIndex = index >= 0 && index < mList.size() ? index : -1;
        invalidate();
    }

    /** The ending was added: the rows may not reach into it. */
    public void setEnding() {
        // Clearing the last reported time makes freshMaxTime report again, even for the same end.
        mMaxTime = 0;
        freshMaxTime();
        invalidate();
    }

    /**
     * Moves an end of the item at index as asked (head: its start), but not onto another item on
     * its row nor past the edit's ends; returns {start, end, start x, end x}.
     */
    public int[] judgmentCorrect(boolean isHead, int index, int start, int end) {
        // The bounds come from the item's current range, not from the start and end passed in. A
        // neighbour on the same row that ends before the item raises min, and one that starts
        // after it lowers max; a neighbour that overlaps it bounds neither.
        TimeDataInfo<Object> info = itemAt(index);
        int min = 0;
        // Without a listener, the passed end is the upper bound.
        int max = mListener != null ? mListener.getDuration() : end;
        if (info != null) {
            for (TimeDataInfo<Object> other : mList) {
                if (other == info || other.getLevel() != info.getLevel()) {
                    continue;
                }
                if (other.getTimelineEnd() <= info.getTimelineStart()) {
                    min = Math.max(min, other.getTimelineEnd());
                } else if (other.getTimelineStart() >= info.getTimelineEnd()) {
                    max = Math.min(max, other.getTimelineStart());
                }
            }
        }
        // Example: neighbours end at 1000 and start at 5000, and the item is 2000..4000. A head
        // asked for 500 gives max(1000, min(500, end−100)) = 1000. A tail asked for 6000 gives
        // min(5000, max(6000, start+100)) = 5000.
        if (isHead) {
            start = Math.max(min, Math.min(start, end - MIN_LENGTH));
        } else {
            end = Math.min(max, Math.max(end, start + MIN_LENGTH));
        }
        // The pixel positions are cut to int, not rounded.
        return new int[]{start, end, (int) timeToX(start), (int) timeToX(end)};
    }

    /**
     * Deletes the selected item from the edit; returns the menu of its kind to go back to, or 0
     * when nothing was deleted.
     */
    public int delete() {
        TimeDataInfo<Object> info = getCurrentData();
        if (info == null || mHandler == null) {
            return 0;
        }
        int mode = mHandler.getEditMode();
        // The step is recorded before the data changes.
        mHandler.onSaveStep(getContext().getString(R.string.edit_menu_delete), info.getType());
        Object data = info.getData();
        if (data instanceof StickerInfo) {
            mHandler.deleteSticker((StickerInfo) data);
        } else if (data instanceof WordInfoExt) {
            mHandler.deleteWordNewInfo((WordInfoExt) data);
        } else if (data instanceof WordTemplateInfo) {
            mHandler.deleteWordTemplateInfo((WordTemplateInfo) data);
        } else if (data instanceof WordInfo) {
            // Plain captions, effects, masks and doodles are removed straight from the handler's
            // lists; the other kinds go through the handler's delete methods.
            mHandler.getWordList().remove(data);
        } else if (data instanceof CollageInfo) {
            mHandler.deleteCollage((CollageInfo) data, false);
        } else if (data instanceof SoundInfo) {
            // A sound is first removed from the recorded audio. Only when it is not there is it
            // treated as music and deleted by its index in the music list.
            if (!mHandler.getAudios().remove(data)) {
                mHandler.deleteMusic(mHandler.getMusicInfoList().indexOf(data));
            }
        } else if (data instanceof FilterInfo) {
            mHandler.deleteFilterInfo((FilterInfo) data);
        } else if (data instanceof EffectInfo) {
            mHandler.getEffectList().remove(data);
        } else if (data instanceof MOInfo) {
            mHandler.getMaskList().remove(data);
        } else if (data instanceof GraffitiInfo) {
            mHandler.getGraffitiList().remove(data);
        }
        mHandler.onSaveDraft(info.getType());
        // The rebuild clears the selection, so the listener is told -1 to match.
        start(mHandler, null);
        if (mListener != null) {
            mListener.setIndex(-1);
        }
        // The mode is read before the deletion; modes without a menu give 0, the same as when
        // nothing was deleted.
        return menuOf(mode);
    }

    private static int menuOf(int mode) {
        switch (mode) {
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 9:
                return 9;
            case 12:
                return 10;
            default:
                return 0;
        }
    }

    /** Sets the keyframe button for the play position (ms) on the selected item. */
    public void freshKeyframe(int progress) {
        // Does nothing until both the button and the icons are set; an add icon of 0 counts as not
        // set.
        if (mBtnKeyframe == null || mKeyframeAdd == 0) {
            return;
        }
        mBtnKeyframe.setDrawables(findKeyframe(getCurrentData(), progress) ? mKeyframeDelete : mKeyframeAdd);
        invalidate();
    }

    private List<AnimationGroup> keyframesOf(TimeDataInfo<Object> info) {
        // Only picture-in-picture items (CollageInfo) carry keyframes; every other kind yields
        // null.
        if (info != null && info.getData() instanceof CollageInfo) {
            MediaObject media = ((CollageInfo) info.getData()).getMediaObject();
            return media == null ? null : media.getAnimGroupList();
        }
        return null;
    }

    private boolean findKeyframe(TimeDataInfo<Object> info, int progress) {
        List<AnimationGroup> groups = keyframesOf(info);
        if (groups == null) {
            return false;
        }
        // The tolerance is the handle width in ms. Keyframe times are seconds from the item's
        // start: with the item at 2000 and a keyframe at 1.5 s, the keyframe sits at 3500 and
        // matches play positions within the tolerance of it.
        float tolerance = mHandleWidth / pxPerMs();
        for (AnimationGroup group : groups) {
            for (AnimationObject object : group.getAnimationObjectList()) {
                if (Math.abs(info.getTimelineStart() + object.getAtTime() * 1000 - progress) <= tolerance) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Drops the items and the listener when the editor closes. */
    public void recycler() {
        // Row memory and names are dropped as well, so a later start places every item afresh.
        mList.clear();
        mLevels.clear();
        mNames.clear();
        mListener = null;
        mHandler = null;
        mIndex = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One row more than those in use is kept free to drop an item onto, capped at MAX_LEVEL
        // and at least 1. Two rows in use give three, and five give five.
        int rows = Math.max(1, Math.min(MAX_LEVEL, mLevelCount + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(rows * EditValueUtils.PIP_HEIGHT), heightMeasureSpec));
    }

    private int findItem(float x, float y) {
        // Searched from the end, because later items are drawn on top and should win a tap where
        // bars meet.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i).getShowRectF().contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void onTap(float x, float y) {
        // The view scrolls vertically, so the tap's y is moved into content coordinates, which the
        // bars' rects use.
        int index = findItem(x, y + getScrollY());
        int mode = mHandler != null ? mHandler.getEditMode() : 0;
        // A tap on the item already selected opens it for editing and leaves the selection as it
        // is.
        if (index >= 0 && index == mIndex && mListener != null) {
            mListener.onEdit(mList.get(index));
            return;
        }
        mIndex = index;
        invalidate();
        if (mListener != null) {
            mListener.setIndex(index);
            // With nothing hit, the listener gets index -1 and type 0.
            mListener.onIndex(index, index >= 0 ? mList.get(index).getType() : 0, mode);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY() + getScrollY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = findDrag(x, y);
                mDragged = false;
                mLastX = x;
                if (mDrag != 0) {
                    // findDrag returns nonzero only when an item is selected, so info is not null
                    // here.
                    TimeDataInfo<Object> info = getCurrentData();
                    mDragStart = info.getTimelineStart();
                    mDragEnd = info.getTimelineEnd();
                    // Keeps the parent from taking the gesture as a scroll while the item is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Only the handles are reported through onHandle; dragging the body is not.
                    if (mDrag != 2) {
                        mListener.onHandle(mDrag == 1);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrag != 0) {
                    onDrag(event.getX(), x, y);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A press that never moved skips this, so the gesture detector still sees it as a
                // tap.
                if (mDrag != 0 && mDragged) {
                    endDrag(y);
                    mDrag = 0;
                    return true;
                }
                mDrag = 0;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view, even when the press
        // hit no item.
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /** 1: the selected item's start handle, 3: its end handle, 2: its body, 0: nothing to drag. */
    private int findDrag(float x, float y) {
        TimeDataInfo<Object> info = getCurrentData();
        if (info == null) {
            return 0;
        }
        RectF rect = info.getShowRectF();
        // Only the selected item's row band counts.
        if (y < rect.top || y > rect.bottom) {
            return 0;
        }
        // The handles lie just outside the bar, each mHandleWidth wide. For a bar whose left edge
        // is 300, with 36 px handles, x from 264 to 300 is the start handle. Handles are tested
        // before the body, so x = 300 counts as a handle.
        if (x >= rect.left - mHandleWidth && x <= rect.left) {
            return 1;
        }
        if (x >= rect.right && x <= rect.right + mHandleWidth) {
            return 3;
        }
        return rect.contains(x, y) ? 2 : 0;
    }

    private void onDrag(float screenX, float x, float y) {
        TimeDataInfo<Object> info = getCurrentData();
        if (info == null) {
            return;
        }
        if (!mDragged) {
            mDragged = true;
            // One step is saved per drag, at its first move, so a press that never moves saves
            // nothing.
            mListener.saveStep(info.getType());
        }
        // Pixels moved become ms: at 0.2 px/ms, 30 px is 150 ms.
        float deltaTime = (x - mLastX) / pxPerMs();
        mLastX = x;
        int duration = Math.max(mListener.getDuration(), 0);
        if (mDrag == 1) {
            // The start stays at 0 or later and at least MIN_LENGTH before the end; the end stays
            // at the duration or earlier and MIN_LENGTH after the start.
            mDragStart = Math.max(0, Math.min(mDragEnd - MIN_LENGTH, mDragStart + deltaTime));
        } else if (mDrag == 3) {
            mDragEnd = Math.min(duration, Math.max(mDragStart + MIN_LENGTH, mDragEnd + deltaTime));
        } else {
            // The body keeps its length and stays inside 0..duration. With length 2000, duration
            // 10000 and start 8500 moved by +1000, the start becomes min(8000, 9500) = 8000 and
            // the end 10000.
            float length = mDragEnd - mDragStart;
            mDragStart = Math.max(0, Math.min(duration - length, mDragStart + deltaTime));
            mDragEnd = mDragStart + length;
        }
        int start = snap(Math.round(mDragStart));
        // For a body drag the end is the snapped start plus the length, so snapping never changes
        // the length.
        int end = mDrag == 2 ? start + Math.round(mDragEnd - mDragStart) : snap(Math.round(mDragEnd));
        // A handle drag changes only its own end; the other end keeps the item's current value.
        info.setTimeLine(mDrag == 3 ? info.getTimelineStart() : start, mDrag == 1 ? info.getTimelineEnd() : end);
        updateRect(info);
        // The preview seeks to the edge being moved (the start for a body drag) without scrolling
        // the timeline.
        mListener.onSeekTo(mDrag == 3 ? info.getTimelineEnd() : info.getTimelineStart(), false);
        mListener.onChangeTrim();
        autoScroll(screenX);
        invalidate();
    }

    /** Pulls a time onto a scene's edge when it is close to it. */
    private int snap(int time) {
        List<Scene> scenes = mListener.getSceneList();
        if (scenes == null) {
            return time;
        }
        float tolerance = mHandleWidth / pxPerMs();
        float edge = 0;
        for (Scene scene : scenes) {
            // Edges are the running sums of scene lengths in ms: scenes of 3 s and 2 s give edges
            // at 3000 and 5000. The first edge within tolerance wins; failing that, a time near 0
            // snaps to 0.
            edge += scene.getDuration() * 1000;
            if (Math.abs(edge - time) <= tolerance) {
                return Math.round(edge);
            }
        }
        return Math.abs(time) <= tolerance ? 0 : time;
    }

    /** Scrolls the timeline while the finger is near its visible ends. */
    private void autoScroll(float x) {
        ThumbHorizontalScrollView scroll = mListener.getScroll();
        if (scroll == null) {
            return;
        }
        // The finger's x within the visible part of the scroll view.
        float visibleX = x - scroll.getScrollX();
        int step = 0;
        if (visibleX < mEdge) {
            // Each move event scrolls a quarter of the edge band, so the timeline moves only while
            // move events keep arriving.
            step = -mEdge / 4;
        } else if (visibleX > scroll.getWidth() - mEdge) {
            step = mEdge / 4;
        }
        if (step != 0) {
            scroll.appScrollTo(scroll.getScrollX() + step, false);
            mListener.onFastMove();
        }
    }

    private void endDrag(float y) {
        TimeDataInfo<Object> info = getCurrentData();
        if (info == null) {
            return;
        }
        if (mDrag == 2) {
            // The row under the finger, clamped to 0..MAX_LEVEL−1. It is stored only when the item
            // fits there, and layoutLevels then places the item from mLevels.
            int level = Math.max(0, Math.min(MAX_LEVEL - 1, (int) (y / EditValueUtils.PIP_HEIGHT)));
            if (level != info.getLevel() && isFree(mList, level, info.getTimelineStart(), info.getTimelineEnd(), info)) {
                mLevels.put(info.getId(), level);
                mListener.onChangeLevel();
            }
        }
        // Range and play position are read before apply and the relayout, which may rebuild the
        // items.
        int start = info.getTimelineStart();
        int end = info.getTimelineEnd();
        int position = mListener.getCurrentPosition();
        info.apply(false);
        int id = info.getId();
        layoutLevels();
        // Selects again by id, which also refreshes the keyframe icon; if the id is gone, the rows
        // are rebuilt first.
        setSelectIndex(id);
        mListener.onUp(mIndex);
        mListener.saveDraft(info.getType());
        // If the play position lies outside the new range, it jumps 50 ms inside the dragged end,
        // or else inside the start. With range 2000..4000, position 5000 and an end drag, it seeks
        // to 3950.
        if (position < start || position > end) {
            mListener.onSeekTo(mDrag == 3 ? end - 50 : start + 50, true);
        }
    }

    private String getName(TimeDataInfo<Object> info) {
        // A name set through updateName takes precedence over the data's own text.
        String name = mNames.get(info.getId());
        if (name != null) {
            return name;
        }
        Object data = info.getData();
        if (data instanceof WordInfoExt) {
            return ((WordInfoExt) data).getText();
        } else if (data instanceof WordTemplateInfo) {
            return ((WordTemplateInfo) data).getText();
        } else if (data instanceof WordInfo) {
            return ((WordInfo) data).getText();
        } else if (data instanceof SoundInfo) {
            return ((SoundInfo) data).getName();
        } else if (data instanceof FilterInfo) {
            return ((FilterInfo) data).getName();
        } else if (data instanceof MOInfo) {
            return ((MOInfo) data).getName();
        }
        // Other kinds are drawn without a label.
        return null;
    }

    /**
     * Colors are keyed by item type; 6, 7 and 12 are the modes whose value is used as the type.
     */
    private static int colorOf(int type) {
        switch (type) {
            case TimeDataInfo.TYPE_STICKER:
                return 0xFFEF8A3C;
            case TimeDataInfo.TYPE_PIP:
                return 0xFF4F8DF5;
            case TYPE_MUSIC:
            case TYPE_RECORDER:
                return 0xFF2EAE6E;
            case TimeDataInfo.TYPE_MASK:
                return 0xFF8C6BD6;
            case 6:
            case 7:
                return 0xFFD65C8C;
            case 12:
                return 0xFF49B8B0;
            default:
                return 0xFFC9A227;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = CoreUtils.dpToPixel(2);
        float radius = CoreUtils.dpToPixel(4);
        for (int i = 0; i < mList.size(); i++) {
            TimeDataInfo<Object> info = mList.get(i);
            // The rect is computed again on every draw, so a change in the timeline's start offset
            // shows at once.
            updateRect(info);
            RectF rect = info.getShowRectF();
            // Insetting by gap top and bottom leaves a visible space between rows.
            mRect.set(rect.left, rect.top + gap, rect.right, rect.bottom - gap);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(colorOf(info.getType()));
            // Items that are not selected are drawn translucent.
            mPaint.setAlpha(i == mIndex ? 255 : 170);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            String name = getName(info);
            if (!TextUtils.isEmpty(name)) {
                canvas.save();
                // Clipping keeps a long name inside its bar.
                canvas.clipRect(mRect);
                // The baseline is moved so the text centres vertically: centerY − (descent +
                // ascent) / 2.
                canvas.drawText(name, mRect.left + radius, mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
                canvas.restore();
            }
        }
        TimeDataInfo<Object> selected = getCurrentData();
        if (selected != null) {
            drawSelected(canvas, selected, gap);
        }
    }

    private void drawSelected(Canvas canvas, TimeDataInfo<Object> info, float gap) {
        RectF rect = info.getShowRectF();
        mPaint.setAlpha(255);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(CoreUtils.dpToPixel(1.5f));
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(rect.left, rect.top + gap, rect.right, rect.bottom - gap, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mMoveLeft ? Color.WHITE : 0x99FFFFFF);
        // The handles are drawn outside the bar, where findDrag looks for them, and dimmed when
        // that end is not offered for trimming.
        canvas.drawRect(rect.left - mHandleWidth, rect.top + gap, rect.left, rect.bottom - gap, mPaint);
        mPaint.setColor(mMoveRight ? Color.WHITE : 0x99FFFFFF);
        canvas.drawRect(rect.right, rect.top + gap, rect.right + mHandleWidth, rect.bottom - gap, mPaint);
        List<AnimationGroup> groups = keyframesOf(info);
        if (groups == null) {
            return;
        }
        mPaint.setColor(0xFFFFCC00);
        float size = CoreUtils.dpToPixel(4);
        for (AnimationGroup group : groups) {
            for (AnimationObject object : group.getAnimationObjectList()) {
                // A diamond marks each keyframe, placed at the item's start plus the keyframe's
                // time in ms.
                float x = timeToX(info.getTimelineStart() + Math.round(object.getAtTime() * 1000));
                float cy = rect.centerY();
                mPath.reset();
                mPath.moveTo(x, cy - size);
                mPath.lineTo(x + size, cy);
                mPath.lineTo(x, cy + size);
                mPath.lineTo(x - size, cy);
                mPath.close();
                canvas.drawPath(mPath, mPaint);
            }
        }
    }
}
