/*
 * Records, interpolates and trims key frames for every kind of timeline item. Media key frames
 * live as IFrame entries in the VideoOb tag's MediaAnimParam, and reach playback only when
 * freshMedia copies them, sorted and trimmed, into the MediaObject's animation list. Mask key
 * frames go straight into the MaskObject's frame list. Caption, sticker and volume key frames sit
 * in static weak-keyed maps, so all handler instances share them and an entry goes once its item
 * is no longer referenced elsewhere. Adding at an occupied time either replaces the key frame
 * there or just removes it, and the fresh* methods must run after an item's length changes to drop
 * key frames past its end.
 */
package com.pelvovik.handler.edit;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.widget.FrameLayout;

import com.alvaza.models.AnimationObject;
import com.alvaza.models.MaskObject;
import com.alvaza.models.MediaObject;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.MediaAnimParam;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.VideoOb;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.ui.edit.EditDragMediaView;
import com.pelvovik.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

/**
 * Key frames: at a time of an item, where it shows (and for a mask, how). A media's key frames
 * (main track or picture-in-picture) are kept in its VideoOb's animation parameters and handed to
 * the engine as the media's animation; its mask's key frames in the mask. The key frames of
 * captions and stickers (their place and angle) and of sounds (their volume) are kept here, by
 * item and time. Key frame times count from the item's start; a key frame within
 * {@link #SAME_TIME} of the play position is the one at it.
 */
public class EditKeyframeHandler {
    /** Seconds within which a key frame counts as being at the play position. */
    private static final float SAME_TIME = 0.1f;

    /**
     * Keyed by the caption or sticker object itself, held weakly and matched by its
     * equals/hashCode; each TreeMap maps milliseconds from the item's start to its place, kept
     * sorted so floor and ceiling lookups find the neighbours of a time.
     */
    private static final Map<Object, TreeMap<Integer, ItemFrame>> sItemFrames = new WeakHashMap<>();
    /**
     * Per sound: milliseconds from the sound's start to the mix factor the sound had when the key
     * frame was added.
     */
    private static final Map<SoundInfo, TreeMap<Integer, Integer>> sVolumeFrames = new WeakHashMap<>();

    private final VideoHandlerListener mListener;

    public EditKeyframeHandler(VideoHandlerListener listener) {
        mListener = listener;
    }

    /**
     * Puts a key frame of the media's current place at the play position, in the scene from
     * indexTime[0] to indexTime[1].
     *
     * @param update replace the key frame there; otherwise a key frame already there is removed
     */
    public void addKeyframeMedia(MediaObject media, int[] indexTime, boolean update) {
        // indexTime[0] is the scene's start on the edit in milliseconds; play position 7500 with a
        // scene from 5000 gives a key frame at 2.5 s of the media.
        addMediaFrame(media, Utils.ms2s(mListener.getCurrentPosition() - indexTime[0]), update);
    }

    /** Puts the mask's key frame at the play position of the scene from indexTime[0]. */
    public void addKeyFrameMedia(MediaObject media, MaskObject.KeyFrame keyFrame, int[] indexTime, boolean update) {
        addMaskFrame(media, keyFrame, Utils.ms2s(mListener.getCurrentPosition() - indexTime[0]), update);
    }

    /**
     * Places the drag frame over the media where its key frames put it at progress (milliseconds
     * of the edit); the engine plays the key frames from the media's animation, so the media keeps
     * its own placement.
     */
    public void setMediaProgress(int progress, MediaObject media, int[] indexTime, EditDragMediaView dragView) {
        List<MediaAnimParam.IFrame> frames = getFrames(media);
        if (frames.isEmpty()) {
            return;
        }
        // Media key frame times are seconds from the item's start, so the edit position is made
        // relative first.
        float at = Utils.ms2s(progress - indexTime[0]);
        MediaAnimParam.IFrame before = frames.get(0);
        MediaAnimParam.IFrame after = before;
        // Finds the last frame at or before at and the first after it; frames at 1.0 s and 3.0 s
        // with at 2.5 s give before 1.0, after 3.0. Before the first frame both stay on frame 0,
        // and past the last both end on the last, so the place is held, not extrapolated.
        for (MediaAnimParam.IFrame frame : frames) {
            after = frame;
            if (frame.getAnimationObject().getAtTime() > at) {
                break;
            }
            before = frame;
        }
        float t0 = before.getAnimationObject().getAtTime();
        float t1 = after.getAnimationObject().getAtTime();
        // Fraction of the way from before to after, clamped to 0..1; with 1.0, 3.0 and 2.5 it is
        // 0.75. When both are the same frame the span is zero, so 0 is used instead of dividing.
        float f = t1 > t0 ? Math.max(0, Math.min(1, (at - t0) / (t1 - t0))) : 0;
        AnimationObject a = before.getAnimationObject();
        AnimationObject b = after.getAnimationObject();
        // Corners are fractions of the preview, so they are scaled by the container's pixel size
        // below.
        PointF lt = mix(a.getLt(), b.getLt(), f);
        PointF rt = mix(a.getRt(), b.getRt(), f);
        PointF lb = mix(a.getLb(), b.getLb(), f);
        PointF rb = mix(a.getRb(), b.getRb(), f);
        float angle = before.getAngle() + (after.getAngle() - before.getAngle()) * f;
        before.setDstAngle(angle);
        FrameLayout container = mListener.getContainer();
        if (dragView != null && container != null) {
            int w = container.getWidth();
            int h = container.getHeight();
            // Corners go round the quad as lt, rt, rb, lb, the same order EditPIPHandler.showFrame
            // hands to the drag view.
            ArrayList<PointF> points = new ArrayList<>();
            points.add(new PointF(lt.x * w, lt.y * h));
            points.add(new PointF(rt.x * w, rt.y * h));
            points.add(new PointF(rb.x * w, rb.y * h));
            points.add(new PointF(lb.x * w, lb.y * h));
            // Negated and truncated to whole degrees, as EditPIPHandler.showFrame does with the
            // media's show angle.
            dragView.setData(points, (int) -angle);
        }
    }

    /**
     * The media was cut in two: the key frames after the cut go to the second part, their times
     * now counting from its start.
     */
    public void splitMedia(MediaObject first, MediaObject second) {
        VideoOb firstOb = first.getTag() instanceof VideoOb ? (VideoOb) first.getTag() : null;
        if (firstOb == null || firstOb.getAnimParam() == null) {
            return;
        }
        // The first part's duration in seconds is the boundary; a frame exactly at the cut stays
        // with the first part.
        float cut = first.getDuration();
        MediaAnimParam keep = new MediaAnimParam();
        MediaAnimParam rest = new MediaAnimParam();
        for (MediaAnimParam.IFrame frame : firstOb.getAnimParam().getList()) {
            float at = frame.getAnimationObject().getAtTime();
            if (at <= cut) {
                keep.add(frame);
            } else {
                // A frame at 4.0 s with a cut at 3.0 s lands at 1.0 s of the second part; the
                // shifted time is set on a copy, not on the frame object that was listed.
                MediaAnimParam.IFrame moved = frame.copy();
                moved.getAnimationObject().setAtTime(at - cut);
                rest.add(moved);
            }
        }
        firstOb.setAnimParam(keep);
        // The second part keeps its own VideoOb only when its tag is one distinct from the
        // first's; a shared or missing record is replaced by a parcel copy, so the two parts never
        // share one animation parameter.
        VideoOb secondOb = second.getTag() instanceof VideoOb && second.getTag() != firstOb
                ? (VideoOb) second.getTag() : copy(firstOb);
        secondOb.setAnimParam(rest);
        second.setTag(secondOb);
        // Both parts hand their new lists on; without this the media keep the animation lists they
        // had before the split.
        freshMedia(first);
        freshMedia(second);
    }

    /**
     * Hands the media's key frames, in time order and within its length, to the engine as its
     * animation.
     */
    public static void freshMedia(MediaObject media) {
        if (media == null || !(media.getTag() instanceof VideoOb)) {
            return;
        }
        MediaAnimParam param = ((VideoOb) media.getTag()).getAnimParam();
        if (param == null) {
            return;
        }
        List<MediaAnimParam.IFrame> frames = param.getList();
        // Sorting keeps the animation list in time order whatever order the frames were added in.
        Collections.sort(frames, (a, b) -> Float.compare(a.getAnimationObject().getAtTime(),
                b.getAnimationObject().getAtTime()));
        float duration = media.getDuration();
        for (int i = frames.size() - 1; i >= 0; i--) {
            // Frames more than SAME_TIME past the media's length are dropped: a length of 4.0 s
            // keeps a frame at 4.05 s but drops one at 4.2 s. Walking backwards keeps the
            // remaining indices valid while removing.
            if (frames.get(i).getAnimationObject().getAtTime() > duration + SAME_TIME) {
                frames.remove(i);
            }
        }
        List<AnimationObject> list = new ArrayList<>();
        for (MediaAnimParam.IFrame frame : frames) {
            list.add(frame.getAnimationObject());
        }
        media.setAnimationList(list.isEmpty() ? null : list);
        media.refresh();
    }

    /** Puts a key frame of the picture-in-picture media's current place at the play position. */
    public void addKeyframePIP(CollageInfo collage, boolean update) {
        if (collage != null) {
            // The item's start is in milliseconds: play position 6000 with a start of 4000 gives a
            // key frame at 2.0 s.
            addMediaFrame(collage.getMediaObject(), Utils.ms2s(mListener.getCurrentPosition() - (int) collage.getStart()), update);
        }
    }

    /** Puts the picture-in-picture mask's key frame at the play position. */
    public void addKeyframePIP(CollageInfo collage, MaskObject.KeyFrame keyFrame, boolean update) {
        if (collage != null) {
            addMaskFrame(collage.getMediaObject(), keyFrame,
                    Utils.ms2s(mListener.getCurrentPosition() - (int) collage.getStart()), update);
        }
    }

    /**
     * Puts a key frame of the sound's volume at the play position.
     *
     * @param update replace the key frame there; otherwise a key frame already there is removed
     */
    public void addKeyframeMusic(SoundInfo sound, boolean update) {
        if (sound == null) {
            return;
        }
        TreeMap<Integer, Integer> frames = sVolumeFrames.get(sound);
        if (frames == null) {
            frames = new TreeMap<>();
            sVolumeFrames.put(sound, frames);
        }
        // Volume key frames use integer milliseconds from the sound's start, unlike media key
        // frames in seconds.
        int at = mListener.getCurrentPosition() - sound.getStart();
        // near matches within 100 ms: with a frame at 2040 and a new one at 2000, the old one is
        // removed and, with update, a frame at 2000 takes its place rather than sitting beside it.
        Integer near = near(frames.keySet(), at);
        if (near != null) {
            frames.remove(near);
            if (!update) {
                return;
            }
        }
        // Stores the sound's current mix factor, so the volume must already be set on the sound
        // before the key frame is added.
        frames.put(at, sound.getMixFactor());
    }

    /** Drops the volume key frames the sound no longer reaches. */
    public static void freshSound(SoundInfo sound) {
        TreeMap<Integer, Integer> frames = sVolumeFrames.get(sound);
        if (frames != null) {
            // Clears keys strictly past the sound's length in milliseconds; a key exactly at the
            // end stays, and a sound without key frames is left alone.
            frames.tailMap(sound.getEnd() - sound.getStart(), false).clear();
        }
    }

    public static void freshSticker(StickerInfo sticker) {
        // The length is truncated to whole milliseconds, the unit of the item key frame maps.
        trimItemFrames(sticker, (int) (sticker.getEnd() - sticker.getStart()));
    }

    public static void freshText(WordInfo word) {
        trimItemFrames(word, (int) (word.getEnd() - word.getStart()));
    }

    public static void freshTextExt(WordInfoExt word) {
        trimItemFrames(word, word.getEnd() - word.getStart());
    }

    public static void freshTextTemplate(WordTemplateInfo word) {
        trimItemFrames(word, word.getEnd() - word.getStart());
    }

    /**
     * Puts a key frame of the item's place (fractions of the frame) and angle at time (milliseconds
     * from its start); update: replace one there, otherwise one there is removed.
     */
    static void addItemFrame(Object item, int time, RectF rect, float angle, boolean update) {
        TreeMap<Integer, ItemFrame> frames = sItemFrames.get(item);
        if (frames == null) {
            frames = new TreeMap<>();
            sItemFrames.put(item, frames);
        }
        Integer near = near(frames.keySet(), time);
        if (near != null) {
            frames.remove(near);
            if (!update) {
                return;
            }
        }
        // The rectangle is copied, so later changes to the caller's RectF do not move the stored
        // key frame.
        frames.put(time, new ItemFrame(new RectF(rect), angle));
    }

    static boolean hasItemFrames(Object item) {
        TreeMap<Integer, ItemFrame> frames = sItemFrames.get(item);
        return frames != null && !frames.isEmpty();
    }

    /** Where the item's key frames place it at time (milliseconds from its start); null without any. */
    static ItemFrame getItemFrame(Object item, int time) {
        TreeMap<Integer, ItemFrame> frames = sItemFrames.get(item);
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        // Floor and ceiling bracket the time; the map is not empty, so when before is null after
        // always exists.
        Map.Entry<Integer, ItemFrame> before = frames.floorEntry(time);
        Map.Entry<Integer, ItemFrame> after = frames.ceilingEntry(time);
        if (before == null) {
            return after.getValue();
        }
        // Past the last key frame, or exactly on one, that key frame's place is returned as it
        // stands.
        if (after == null || after.getKey().equals(before.getKey())) {
            return before.getValue();
        }
        // Linear blend: keys 0 and 1000 with time 250 give f 0.25, so each edge and the angle move
        // a quarter of the way.
        float f = (time - before.getKey()) / (float) (after.getKey() - before.getKey());
        RectF a = before.getValue().rect;
        RectF b = after.getValue().rect;
        RectF rect = new RectF(a.left + (b.left - a.left) * f, a.top + (b.top - a.top) * f,
                a.right + (b.right - a.right) * f, a.bottom + (b.bottom - a.bottom) * f);
        float angle = before.getValue().angle + (after.getValue().angle - before.getValue().angle) * f;
        return new ItemFrame(rect, angle);
    }

    private static void trimItemFrames(Object item, int duration) {
        TreeMap<Integer, ItemFrame> frames = sItemFrames.get(item);
        if (frames != null) {
            // duration is in milliseconds; the tail excludes it, so a key frame exactly at the end
            // is kept.
            frames.tailMap(duration, false).clear();
        }
    }

    private void addMediaFrame(MediaObject media, float at, boolean update) {
        if (media == null) {
            return;
        }
        // A media without a VideoOb tag gets one made from its path, so its key frames always have
        // a record to live in.
        VideoOb ob = videoOb(media);
        MediaAnimParam param = ob.getAnimParam();
        if (param == null) {
            param = new MediaAnimParam();
            ob.setAnimParam(param);
        }
        List<MediaAnimParam.IFrame> frames = param.getList();
        // Only the first frame within SAME_TIME is taken; with update false this is a toggle that
        // removes it, hands the shortened list on and adds nothing.
        for (int i = 0; i < frames.size(); i++) {
            if (Math.abs(frames.get(i).getAnimationObject().getAtTime() - at) < SAME_TIME) {
                frames.remove(i);
                if (!update) {
                    freshMedia(media);
                    return;
                }
                break;
            }
        }
        // The frame captures the media's present corners and show angle; a play position before
        // the item's start is clamped to time 0.
        AnimationObject object = new AnimationObject(Math.max(0, at))
                .setShowPointFs(media.getLt(), media.getRt(), media.getLb(), media.getRb());
        param.add(new MediaAnimParam.IFrame(object, media.getShowAngle()));
        freshMedia(media);
    }

    private static void addMaskFrame(MediaObject media, MaskObject.KeyFrame keyFrame, float at, boolean update) {
        if (media == null || keyFrame == null || media.getMaskObject() == null) {
            return;
        }
        MaskObject mask = media.getMaskObject();
        // Works on a copy of the mask's list and sets it back whole, so the mask is handed only
        // finished lists.
        List<MaskObject.KeyFrame> frames = new ArrayList<>(mask.getFrameList());
        for (int i = 0; i < frames.size(); i++) {
            if (Math.abs(frames.get(i).getAtTime() - at) < SAME_TIME) {
                frames.remove(i);
                if (!update) {
                    mask.setFrameList(frames);
                    media.refresh();
                    return;
                }
                break;
            }
        }
        // The caller's keyFrame object itself is stored, with its time overwritten.
        keyFrame.setAtTime(Math.max(0, at));
        frames.add(keyFrame);
        Collections.sort(frames, (a, b) -> Float.compare(a.getAtTime(), b.getAtTime()));
        mask.setFrameList(frames);
        media.refresh();
    }

    private static List<MediaAnimParam.IFrame> getFrames(MediaObject media) {
        if (media != null && media.getTag() instanceof VideoOb) {
            MediaAnimParam param = ((VideoOb) media.getTag()).getAnimParam();
            if (param != null) {
                return param.getList();
            }
        }
        // Without a record or parameter this empty list makes setMediaProgress return without
        // moving the frame.
        return Collections.emptyList();
    }

    private static VideoOb videoOb(MediaObject media) {
        if (media.getTag() instanceof VideoOb) {
            return (VideoOb) media.getTag();
        }
        VideoOb ob = VideoOb.createVideoOb(media.getMediaPath());
        media.setTag(ob);
        return ob;
    }

    /** A copy of the record (its key frames aside, which the caller sets). */
    private static VideoOb copy(VideoOb ob) {
        // Round trip through a Parcel: written, rewound to position 0 so CREATOR reads from the
        // start, and recycled in finally even if reading fails.
        Parcel parcel = Parcel.obtain();
        try {
            ob.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return VideoOb.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static Integer near(Iterable<Integer> times, int time) {
        for (Integer t : times) {
            // SAME_TIME of 0.1 s is 100 ms here; the first match in iteration order wins, which
            // for a TreeMap key set is the earliest time.
            if (Math.abs(t - time) < SAME_TIME * 1000) {
                return t;
            }
        }
        return null;
    }

    private static PointF mix(PointF a, PointF b, float f) {
        // Linear interpolation: f 0 gives a, f 1 gives b, 0.5 the midpoint.
        return new PointF(a.x + (b.x - a.x) * f, a.y + (b.y - a.y) * f);
    }

    /** Where a caption or sticker shows at a key frame: fractions of the frame, and its angle. */
    static class ItemFrame {
        final RectF rect;
        final float angle;

        ItemFrame(RectF rect, float angle) {
            this.rect = rect;
            this.angle = angle;
        }
    }
}
