/*
 * Wraps one edit item so the timeline can move, copy and split it without touching the item until
 * asked. The instanceof chains in getId, copyData, place and add do the per-kind work, going by
 * the data's runtime class rather than mType. The more specific word kinds are tested before
 * WordInfo, so an object matching both takes the earlier branch. copyData and add must handle the
 * same classes, or a copy is made that no list receives. The play position is read through the
 * supplier only when split runs.
 */
package com.pelvovik.model.timedata;

import android.graphics.RectF;

import com.alvaza.models.EffectInfo;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.CaptionInfo;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.EffectsTag;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.function.IntSupplier;

/**
 * An item of the timeline's data rows (a caption, sticker, picture-in-picture, audio, effect,
 * filter, mask or doodle): the edit's item it stands for, its kind and index in the edit's list,
 * its row (level), its time range in milliseconds and its rectangle on the row. Moving it changes
 * only the range here; {@link #apply(boolean)} hands the range to the item. It can copy itself
 * after itself and split at the play position.
 */
public class TimeDataInfo<T> {
    /** A picture-in-picture item. */
    public static final int TYPE_PIP = 9;
    /** A subtitle ({@link WordInfo}). */
    public static final int TYPE_WORD = 30;
    /** A sticker. */
    public static final int TYPE_STICKER = 31;
    /** A subtitle from a subtitle template. */
    public static final int TYPE_WORD_TEMPLATE = 3001;
    /** A caption ({@link WordInfoExt}). */
    public static final int TYPE_WORD_EXT = 3002;
    /** A mosaic or watermark-removal area. */
    public static final int TYPE_MASK = 999;

    /** Shortest part a split may leave, in milliseconds. */
    private static final int MIN_SPLIT = 100;

    protected final EditDataHandler mHandler;
    /**
     * Read only in split, so the position is sampled at that moment rather than stored.
     */
    protected final IntSupplier mCurrentTime;
    /**
     * Only passed to the handler's draft save; the per-kind dispatch ignores it.
     */
    protected final int mType;
    protected final T mData;
    /**
     * Index into the handler's list of that kind. Nothing here updates it, so callers renumber
     * through setIndex when the list changes.
     */
    protected int mIndex;
    protected int mLevel;
    /**
     * Millisecond range the row shows. It can differ from the item's own range until apply, split
     * or onCopy writes it back.
     */
    protected int mTimelineStart;
    protected int mTimelineEnd;
    /**
     * Allocated once and refilled by setShowRectF, so getShowRectF returns a live object that
     * later calls overwrite.
     */
    protected final RectF mShowRectF = new RectF();

    /**
     * @param handler     the edit the item belongs to
     * @param currentTime the play position, in milliseconds
     * @param type        kind of item (a TYPE_ constant or the edit mode's own kind)
     * @param index       its index in the edit's list of that kind
     */
    public TimeDataInfo(EditDataHandler handler, IntSupplier currentTime, int type, int index, T data,
                        int start, int end) {
        mHandler = handler;
        mCurrentTime = currentTime;
        mType = type;
        mIndex = index;
        mData = data;
        mTimelineStart = start;
        mTimelineEnd = end;
    }

    public T getData() {
        return mData;
    }

    public int getType() {
        return mType;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    /** The row the item is drawn on. */
    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    /** The id of the edit's item. */
    public int getId() {
        // Stickers, collages and sounds have non-int ids that the cast narrows. An effect counts
        // only when its tag is an EffectsTag. Any other kind, or null data, falls back to the list
        // index.
        Object data = mData;
        if (data instanceof StickerInfo) {
            return (int) ((StickerInfo) data).getId();
        } else if (data instanceof CaptionInfo) {
            return ((CaptionInfo) data).getId();
        } else if (data instanceof WordInfo) {
            return ((WordInfo) data).getId();
        } else if (data instanceof CollageInfo) {
            return (int) ((CollageInfo) data).getId();
        } else if (data instanceof SoundInfo) {
            return (int) ((SoundInfo) data).getId();
        } else if (data instanceof MOInfo) {
            return ((MOInfo) data).getId();
        } else if (data instanceof GraffitiInfo) {
            return ((GraffitiInfo) data).getId();
        } else if (data instanceof FilterInfo) {
            return ((FilterInfo) data).getId();
        } else if (data instanceof EffectInfo && ((EffectInfo) data).getTag() instanceof EffectsTag) {
            return ((EffectsTag) ((EffectInfo) data).getTag()).getNId();
        }
        return mIndex;
    }

    /** Whether the item is a caption made from the video's own text. */
    public boolean getIsExtractWord() {
        return mData instanceof WordInfoExt && ((WordInfoExt) mData).isExtractWord();
    }

    public int getTimelineStart() {
        return mTimelineStart;
    }

    public int getTimelineEnd() {
        return mTimelineEnd;
    }

    /** Moves the item on its row; {@link #apply(boolean)} hands the range to the item. */
    public void setTimeLine(int start, int end) {
        mTimelineStart = start;
        mTimelineEnd = end;
    }

    public RectF getShowRectF() {
        return mShowRectF;
    }

    public void setShowRectF(float left, float top, float right, float bottom) {
        mShowRectF.set(left, top, right, bottom);
    }

    /**
     * Hands the range to the edit's item.
     *
     * @param save whether the edit's draft is saved too
     */
    public void apply(boolean save) {
        // Writes the range first, so a saved draft already holds the moved item.
        place(mData, mTimelineStart, mTimelineEnd);
        if (save) {
            mHandler.onSaveDraft(mType);
        }
    }

    /**
     * Adds a copy of the item right after it, as long as it ends within duration (milliseconds);
     * false when it doesn't fit or the item can't be copied.
     */
    public boolean onCopy(int duration) {
        // Example: an item at 2000–5000 has length 3000, so the copy would run 5000–8000; it fits
        // only when duration is at least 8000. A zero or negative length is refused.
        int length = mTimelineEnd - mTimelineStart;
        if (length <= 0 || mTimelineEnd + length > duration) {
            return false;
        }
        T copy = copyData();
        if (copy == null) {
            return false;
        }
        // The copy gets its range before add, so the handler receives it already placed after the
        // original.
        place(copy, mTimelineEnd, mTimelineEnd + length);
        add(copy);
        return true;
    }

    /**
     * Splits the item at the play position: it keeps the part before, a copy takes the part
     * after. False when either part would be shorter than 100 ms or the item can't be copied.
     */
    public boolean split() {
        // Example: for an item at 1000–4000, a position of 1050 leaves a 50 ms head and is
        // refused. At 2500 both parts are 1500 ms and the split goes ahead.
        int position = mCurrentTime.getAsInt();
        if (position - mTimelineStart < MIN_SPLIT || mTimelineEnd - position < MIN_SPLIT) {
            return false;
        }
        T second = copyData();
        if (second == null) {
            return false;
        }
        // A sound copy starts with the same trim, so its trim start moves on by the head's length
        // to keep the audio continuous. With trim start 0, item start 1000 and position 2500, the
        // copy plays from 1500 into the source.
        if (second instanceof SoundInfo) {
            SoundInfo sound = (SoundInfo) second;
            sound.setTrimStart(sound.getTrimStart() + position - mTimelineStart);
            ((SoundInfo) mData).setTrimEnd(sound.getTrimStart());
        }
        // The copy is placed before mTimelineEnd is cut, because it needs the old end. The
        // original is then placed on its shortened range, and the copy is added last.
        place(second, position, mTimelineEnd);
        mTimelineEnd = position;
        place(mData, mTimelineStart, mTimelineEnd);
        add(second);
        return true;
    }

    @SuppressWarnings("unchecked")
    private T copyData() {
        Object data = mData;
        Object copy = null;
        if (data instanceof StickerInfo) {
            StickerInfo info = ((StickerInfo) data).copy();
            info.setId(Utils.getRandomId());
            info.getLiteObjects().clear();
            copy = info;
        } else if (data instanceof WordInfoExt) {
            WordInfoExt info = ((WordInfoExt) data).copy();
            info.setId(Utils.getId());
            copy = info;
        } else if (data instanceof WordTemplateInfo) {
            WordTemplateInfo info = ((WordTemplateInfo) data).copy();
            info.setId(Utils.getId());
            copy = info;
        } else if (data instanceof WordInfo) {
            WordInfo info = ((WordInfo) data).copy();
            info.setId(Utils.getId());
            copy = info;
        } else if (data instanceof CollageInfo) {
            CollageInfo source = (CollageInfo) data;
            copy = new CollageInfo(source.getMediaObject() == null ? null : source.getMediaObject().copy(),
                    source.getBackground() == null ? null : source.getBackground().copy(), source.getTag());
        } else if (data instanceof SoundInfo) {
            SoundInfo info = ((SoundInfo) data).copy();
            info.setId(Utils.getRandomId());
            copy = info;
        } else if (data instanceof FilterInfo) {
            copy = ((FilterInfo) data).copy();
        } else if (data instanceof EffectInfo) {
            EffectInfo info = ((EffectInfo) data).copy();
            if (info.getTag() instanceof EffectsTag) {
                EffectsTag tag = ((EffectsTag) info.getTag()).copy();
                tag.setNId(Utils.getId());
                info.setTag(tag);
            }
            copy = info;
        }
        return (T) copy;
    }

    /**
     * Static and given the object, so it serves the original and a fresh copy alike. Collages and
     * effects are passed seconds (2500 ms becomes 2.5f); the others get the milliseconds
     * unchanged. A sound's trim end is reset to its trim start plus the new length, so the played
     * stretch stays as long as its slot.
     */
    private static void place(Object data, int start, int end) {
        if (data instanceof StickerInfo) {
            ((StickerInfo) data).setTimelineRange(start, end);
        } else if (data instanceof CaptionInfo) {
            ((CaptionInfo) data).setTimeline(start, end);
        } else if (data instanceof WordInfo) {
            ((WordInfo) data).setTimelineRange(start, end, true);
        } else if (data instanceof CollageInfo) {
            ((CollageInfo) data).fixMediaLine(start / 1000f, end / 1000f);
        } else if (data instanceof SoundInfo) {
            SoundInfo sound = (SoundInfo) data;
            sound.setLineTime(start, end);
            sound.setTrimEnd(sound.getTrimStart() + end - start);
        } else if (data instanceof MOInfo) {
            ((MOInfo) data).setTimelineRange(start, end, true);
        } else if (data instanceof GraffitiInfo) {
            ((GraffitiInfo) data).setTimelineRange(start, end);
        } else if (data instanceof FilterInfo) {
            ((FilterInfo) data).setLineTime(start, end);
        } else if (data instanceof EffectInfo) {
            ((EffectInfo) data).setTimelineRange(start / 1000f, end / 1000f);
        }
    }

    /**
     * Hands the new object to the handler entry for its kind; a plain WordInfo goes in wrapped in
     * a one-item list. A sound joins the audio list when the original is found there, and
     * otherwise goes to music.
     */
    private void add(Object data) {
        if (data instanceof StickerInfo) {
            mHandler.addSticker((StickerInfo) data, true);
        } else if (data instanceof WordInfoExt) {
            mHandler.addWordNewInfo((WordInfoExt) data, true);
        } else if (data instanceof WordTemplateInfo) {
            mHandler.addWordTemplateInfo((WordTemplateInfo) data, true);
        } else if (data instanceof WordInfo) {
            ArrayList<WordInfo> list = new ArrayList<>();
            list.add((WordInfo) data);
            mHandler.addWordInfoList(list);
        } else if (data instanceof CollageInfo) {
            mHandler.addCollage((CollageInfo) data, true);
        } else if (data instanceof SoundInfo) {
            if (mHandler.getAudios().contains((SoundInfo) mData)) {
                mHandler.addSound((SoundInfo) data, true);
            } else {
                mHandler.addMusic((SoundInfo) data, true);
            }
        } else if (data instanceof FilterInfo) {
            mHandler.addFilterInfo((FilterInfo) data, true);
        } else if (data instanceof EffectInfo) {
            mHandler.addEffect((EffectInfo) data, true);
        }
    }
}
