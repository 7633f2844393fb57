/*
 * Places one fragment on a timeline and turns timeline progress into composition progress for a
 * CompositionDrawable. The trim window is kept both in seconds and as fractions of the
 * composition's total duration. updateTime sets where the fragment sits and how long it lasts, or
 * marks it unbounded when the end is NaN or infinite. render chooses between looping,
 * flexible-time mapping through computeProgress, and a plain trimmed window. createRenderer must
 * run before render, seek or syncRenderer do anything, and release frees the renderer and the
 * cached bitmap.
 */
package com.alvaza.models.internal;

import android.content.Context;

import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.Canvas;
import com.alvaza.internal.editor.modal.AudioObject;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.utils.internal.TimelineEntry;

import java.util.ArrayList;
import java.util.List;

import animation.CompositionDrawable;

public class FragmentTimeline implements TimedRenderable {
    private String tag = "AEFragTimeLineInfo";
    public final FragmentInfoImpl fragmentInfo;
    private float startTime;
    /**
     * Fractions of the composition's total duration in the range 0 to 1; actualDurationProgress is
     * always end minus start, as setTrimProgress keeps it.
     */
    private float trimStartProgress = 0, trimEndProgress = 1, actualDurationProgress = 1;
    private transient List<MGroup> groups;
    /**
     * Filled by callers through the getters and handed to the renderer by syncRenderer.
     */
    private List<TimelineEntry> frames, secondaryFrames;
    private List<AudioObject> audioObjects;
    private AEFragmentInfo.FlexibleTimeParam timeParam;
    private transient CompositionDrawable renderer;
    public final boolean enabled;
    /**
     * Set when updateTime gets a NaN or infinite end; render then loops over the whole composition
     * instead of using the trim window.
     */
    private boolean unbounded;

    private float duration;
    /**
     * Trim bounds in composition seconds, set only in the constructor; setTrimProgress and
     * updateTime leave them as they are.
     */
    private float trimStartTime;
    private float trimEndTime;
    /**
     * Only used for render type 1, where it holds the previous frame's offscreen bitmap until the
     * next frame or release recycles it.
     */
    private BitmapEx lastFrame = null;
    private boolean dirty;
    private boolean hasComplexMedia;
    private boolean fromStart;

    /**
     * Returns the trim start inside the composition, not the fragment's placement startTime.
     */
    public float getTimelineStart() {
        return trimStartTime;
    }

    public float getTimelineEnd() {
        return trimEndTime;
    }
    @Override
    public String toString() {
        return "AEFragTimeLineInfo{" +
                "hash=" + hashCode() +
                ", mStartTime=" + startTime +
                ", mTrimStartProgress=" + trimStartProgress +
                ", mTrimEndProgress=" + trimEndProgress +
                ", mActualDurationProgress=" + actualDurationProgress +
                ", mDuration=" + duration +
                '}';
    }

    @Override
    public float getEndTime() {
        // Ends at the start plus the current duration, which updateTime and setTrimProgress can
        // both overwrite.
        return getStartTime() + getDuration();
    }

    @Override
    public float getStartTime() {
        return startTime;
    }

    public FragmentTimeline(FragmentInfoImpl fragmentInfo, float startTime,
                     float trimStart, float trimEnd, boolean enabled) {
        this(fragmentInfo, startTime, trimStart, trimEnd, null, enabled);
    }

    public FragmentTimeline(FragmentInfoImpl fragmentInfo, float startTime,
                     float trimStart, float trimEnd,
                     AEFragmentInfo.FlexibleTimeParam timeParam, boolean enabled) {
        this.enabled = enabled;
        this.fragmentInfo = fragmentInfo;
        this.startTime = startTime;
        groups = new ArrayList<>();
        frames = new ArrayList<>();
        secondaryFrames = new ArrayList<>();
        audioObjects = new ArrayList<>();

        if (trimEnd > 0) {
            // Both bounds are clamped to 0 through the total duration. For a 10 s composition,
            // trim 2 to 12 becomes 2 to 10, so the progress is 0.2 to 1 and the duration is 8 s.
            float st = Math.max(0, Math.min(trimStart, getTotalDuration()));
            float et = Math.max(0, Math.min(trimEnd, getTotalDuration()));
            trimStartTime = st;
            trimEndTime = et;
            setTrimProgress(st / getTotalDuration(), et / getTotalDuration());
        } else {
            duration = getTotalDuration();
            trimStartTime = 0;
            trimEndTime = duration;
            setTrimProgress(0, 1);
        }

        // Must come after setTrimProgress, because the end time passed here is built from the
        // duration that setTrimProgress just computed.
        updateTime(this.startTime, this.startTime + duration, timeParam);
    }

    public FragmentInfoImpl getInfo() {
        return fragmentInfo;
    }

    public float getTotalDuration() {
        return fragmentInfo.getDuration();
    }

    public void addGroup(MGroup g) {
        groups.add(g);
    }

    public void setRenderEnabled(boolean enabled) {
        if (renderer != null) {
            renderer.setEnabled(enabled);
        }
    }

    public void addAudioObject(AudioObject a) {
        audioObjects.add(a);
    }

    public void clearGroupsAndAudio() {
        groups.clear();
        audioObjects.clear();
        dirty = false;
    }

    public void updateTime(float startTime, float endTime,
                    AEFragmentInfo.FlexibleTimeParam param) {
        timeParam = param;
        // A NaN or negative start keeps the previous startTime.
        if (!(Float.isNaN(startTime)) && startTime >= 0) {
            this.startTime = startTime;
        }
        if (!(Float.isNaN(endTime)) && !Float.isInfinite(endTime)) {
            unbounded = false;
            if (endTime > 0) {
                // The duration is measured from the possibly kept startTime, so an end of 12 with
                // a start of 4 gives 8.
                duration = endTime - this.startTime;
            } else {
                // An end of 0 or less falls back to the full composition duration.
                duration = getTotalDuration();
            }
        } else {
            // With no finite end, the duration is set to 1 and render wraps by the composition's
            // own length instead.
            duration = 1;
            unbounded = true;
        }
    }

    public void release() {
        if(lastFrame!=null&&!lastFrame.isRecycled()){
            lastFrame.recycle();
        }
        lastFrame = null;

        groups.clear();
        frames.clear();
        secondaryFrames.clear();
        // Also resets the duration to the full composition duration, because setTrimProgress
        // recomputes it.
        setTrimProgress(0, 1);
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
    }

    public void stopRendering() {
        if (renderer != null) {
            renderer.stop();
        }
    }

    @Override
    public void render(Canvas canvas, float progress) {
        if (renderer == null) {
            return;
        }
        float realProgress;
        if (unbounded) {
            if (timeParam != null) {
                realProgress = computeProgress(timeParam,
                        getTotalDuration(),
                        Float.POSITIVE_INFINITY,
                        progress);
            } else {
                float d = getTotalDuration();
                // Here progress is used as a time and wrapped: for a 4 s composition, 9 gives (9 %
                // 4) / 4 = 0.25.
                realProgress = (progress % d) / d;
            }
        } else if (timeParam != null) {
            // Progress is scaled to seconds within the fragment before computeProgress maps it
            // onto the composition.
            realProgress = computeProgress(timeParam,
                    getTotalDuration(),
                    getDuration(),
                    progress * getDuration());
        } else {
            // Maps 0 to 1 onto the trim window and caps it at the end: with trim 0.2 to 0.8, 0.5
            // gives 0.5 and 1.2 gives 0.92, which is capped to 0.8.
            realProgress = Math.min(trimStartProgress + progress * actualDurationProgress, trimEndProgress);
        }

        renderer.setProgress(realProgress);
        // render type 1 draws through an offscreen bitmap that is kept until the next frame
        if(fragmentInfo.getRenderType() == 1) {
            // A new bitmap the size of the target canvas is made for every frame, and the previous
            // one is recycled once this one has been drawn.
            BitmapEx bitmap = BitmapEx.createBitmap(canvas.getWidth(), canvas.getHeight(), BitmapEx.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            renderer.draw( c);
            canvas.drawBitmap(bitmap,0,0,null);
            if(lastFrame!=null&&!lastFrame.isRecycled()){
                lastFrame.recycle();
            }
            lastFrame =bitmap;
        }else {
            renderer.draw(canvas);
        }
    }

    public void createRenderer(Context context, boolean async) {
        // Created only once; after release sets it to null, a later call builds a new renderer.
        if (renderer == null) {
            renderer = new CompositionDrawable(context);
            renderer.setAsync(async);
            renderer.setFragmentInfo(fragmentInfo);
            renderer.setImagesFolder(fragmentInfo.getImagesFolder());
            renderer.setComposition(fragmentInfo.getComposition());
        }
    }

    public void seek(float progress) {
        if (renderer != null) {
            renderer.seekTo(progress * 1000);
        }
    }


    /**
     * Also resets duration to the window's share of the composition, so a window of 0.2 to 0.8 on
     * 10 s gives 6 s.
     */
    public FragmentTimeline setTrimProgress(float start, float end) {
        trimStartProgress = start;
        trimEndProgress = end;
        actualDurationProgress = end - start;
        duration = actualDurationProgress * fragmentInfo.getDuration();
        return this;
    }

    public List<TimelineEntry> getFrames() {
        return frames;
    }


    public List<AudioObject> getAudioObjects() {
        return audioObjects;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    public List<TimelineEntry> getSecondaryFrames() {
        return secondaryFrames;
    }

    public CompositionDrawable getRenderer() {
        return renderer;
    }

    public void syncRenderer() {
        // Unlike render and seek, this does not check for a missing renderer, so createRenderer
        // must have run first.
        renderer.syncFrames(frames, secondaryFrames,fragmentInfo);
    }

    public List<MGroup> getGroups() {
        return groups;
    }

    public AEFragmentInfo getAEFragmentInfo() {
        return fragmentInfo;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** Marks that an editable layer holds media the engine plays as a group (video, filters, turns). */
    public void setHasComplexMedia(boolean hasComplexMedia) {
        this.hasComplexMedia = hasComplexMedia;
    }

    /** Marks that the timeline starts at the very start of the video. */
    public void setFromStart(boolean fromStart) {
        this.fromStart = fromStart;
    }


    // Maps a time onto composition progress; the part between the fixed start and fixed end loops.
    public static float computeProgress(AEFragmentInfo.FlexibleTimeParam param,
                                 float totalDuration,
                                 float insertDuration,
                                 float time) {
        // An infinite time, as in the unbounded case, skips the fixed tail and only loops.
        if (!Float.isInfinite(time)) {
            float end = insertDuration - param.getFixedEnd();
            if (time >= end) {
                // Times in the last fixedEnd seconds play the composition's tail straight through.
                // With total 10, fixedEnd 3 and insert 20, time 18 is past 17 and gives (7 + 1) /
                // 10 = 0.8.
                return (totalDuration - param.getFixedEnd() + (time - (insertDuration - param.getFixedEnd()))) / totalDuration;
            }
        }
        // The middle part that repeats; with total 10, fixedStart 2 and fixedEnd 3, it is 5 s
        // long.
        float loopable = totalDuration - param.getFixedStart() - param.getFixedEnd();
        float t = param.isFixedStartVisibility() ? time - param.getFixedStart() : time;
        if (t >= 0) {
            // When the fixed start is visible, time 9 gives t = 7, then 7 % 5 = 2, plus 2 is 4, so
            // the result is 0.4. A negative t skips the modulo and, once fixedStart is added back,
            // is the time itself.
            t %= loopable;
        }
        if (param.isFixedStartVisibility()) {
            t += param.getFixedStart();
        }
        return t / totalDuration;
    }

}
