/*
 * Holds one audio clip's settings and turns them into an engine Music. Timeline range and trim are
 * kept in integer milliseconds, while the engine gets seconds, so getMusic divides by 1000 on the
 * way out. Length always comes through getDurationNoneSpeed: the trim when one is set, otherwise
 * the file's own duration, read lazily once. setSpeed and setCurveInfo rewrite end from that
 * length, so path and trim should be set before them. getMusic caches one Music and pushes every
 * setting into it on each call, so callers fetch it again after changing fields.
 */
package com.pelvovik.model;

import com.alvaza.Music;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;

import java.util.ArrayList;

/**
 * A piece of audio on the timeline: its file, the part of it that plays (trim) and where it plays
 * (start to end), in milliseconds, and its volume.
 */
public class SoundInfo {
    private long id;
    private String name;
    private String path;
    private int start;
    private int end;
    private int trimStart;
    private int trimEnd;
    /**
     * Volume, 100 by default; recycle restores the same default.
     */
    private int mixFactor = 100;
    private CurveInfo curveInfo;
    private ArrayList<Float> timeList = new ArrayList<>();
    private Music music;
    /**
     * Length of the whole file, used as seconds. The value -1 means it has not been read yet, and
     * getFileDuration replaces it on first use.
     */
    private float fileDuration = -1;
    private float speed = 1f;
    private int musicFilterType;
    private float pitch = 1f;
    private int noiseLevel;
    private float[] equalizer;
    private int dilute;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getTrimStart() {
        return trimStart;
    }

    public void setTrimStart(int trimStart) {
        this.trimStart = trimStart;
    }

    public int getTrimEnd() {
        return trimEnd;
    }

    public void setTrimEnd(int trimEnd) {
        this.trimEnd = trimEnd;
    }

    public int getMixFactor() {
        return mixFactor;
    }

    public void setMixFactor(int mixFactor) {
        this.mixFactor = mixFactor;
    }

    /** How long it plays on the timeline, in seconds. */
    public float getDuration() {
        // Example: start 1000 and end 4500 give 3.5. An empty range gives zero, and a reversed one
        // gives a negative length.
        return (end - start) / 1000f;
    }

    /** Clears the item so it can be filled again. */
    public void recycle() {
        // Every field goes back to its declared initial value, so a recycled item matches a new
        // one.
        id = 0;
        name = null;
        path = null;
        start = end = trimStart = trimEnd = 0;
        mixFactor = 100;
        curveInfo = null;
        // A fresh list is used rather than clear(), so a list that an earlier getTimeList caller
        // still holds keeps its marks.
        timeList = new ArrayList<>();
        music = null;
        fileDuration = -1;
        speed = 1f;
        musicFilterType = 0;
        pitch = 1f;
        noiseLevel = 0;
        equalizer = null;
        dilute = 0;
    }

    /** Constant play speed, 1 for normal. */
    public float getSpeed() {
        return speed;
    }

    /** Plays at a constant speed, dropping any speed curve; the end moves with the new length. */
    public void setSpeed(float speed) {
        this.speed = speed;
        // Speed and curve exclude each other: a constant speed drops the curve.
        curveInfo = null;
        // Example: trim 2000..8000 is 6 s at normal speed, so speed 2 gives end = start + round(6
        // * 1000 / 2) = start + 3000.
        end = start + Math.round(getDurationNoneSpeed() * 1000 / speed);
    }

    /** The voice change applied (0 none) and its pitch factor (1 unchanged). */
    public void setMusicFilterType(int type, float pitch) {
        this.musicFilterType = type;
        this.pitch = pitch;
    }

    public int getMusicFilterType() {
        return musicFilterType;
    }

    public float getPitch() {
        return pitch;
    }

    /** Noise suppression, 0 (off) and up. */
    public int getNoiseLevel() {
        return noiseLevel;
    }

    public void setNoiseLevel(int noiseLevel) {
        this.noiseLevel = noiseLevel;
    }

    /** Gains of the equalizer's ten bands (31 Hz to 16 kHz), in dB; null when flat. */
    public float[] getEqualizer() {
        // Returns a copy, so changing the array does not change the stored gains. setEqualizer
        // copies the caller's array for the same reason.
        return equalizer == null ? null : equalizer.clone();
    }

    public void setEqualizer(float[] gains) {
        this.equalizer = gains == null ? null : gains.clone();
    }

    /** How much the voice in the audio is weakened, 0 (kept) to 100. */
    public int getDilute() {
        return dilute;
    }

    public void setDilute(int dilute) {
        this.dilute = dilute;
    }

    public SoundInfo copy() {
        SoundInfo info = new SoundInfo();
        info.id = id;
        info.name = name;
        info.path = path;
        info.start = start;
        info.end = end;
        info.trimStart = trimStart;
        info.trimEnd = trimEnd;
        info.mixFactor = mixFactor;
        // The curve is copied deeply and the beat list gets its own list, so edits to the copy
        // don't reach the original.
        info.curveInfo = curveInfo == null ? null : curveInfo.copy();
        info.timeList = new ArrayList<>(timeList);
        info.fileDuration = fileDuration;
        info.speed = speed;
        info.musicFilterType = musicFilterType;
        info.pitch = pitch;
        info.noiseLevel = noiseLevel;
        info.equalizer = equalizer == null ? null : equalizer.clone();
        info.dilute = dilute;
        // info.music is still null here, so getMusic builds a new Music from the shared path and
        // the copy's settings. The two items never share one Music.
        info.music = music == null ? null : info.getMusic();
        if (info.music != null) {
            // The repeat flag is not among the settings getMusic pushes, so it is carried over
            // from the original's Music.
            info.music.setEnableRepeat(music.isEnableRepeat());
        }
        return info;
    }

    @Override
    public String toString() {
        return "SoundInfo{id=" + id + ", name=" + name + ", path=" + path + ", " + start + ".." + end
                + ", trim " + trimStart + ".." + trimEnd + ", mix " + mixFactor + "}";
    }

    /** Sets where it plays on the timeline, in milliseconds. */
    public void setLineTime(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** Sets the part of the file that plays, in milliseconds; 0 to 0 plays the whole file. */
    public void setTrimTime(int trimStart, int trimEnd) {
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
    }

    /** Length of the trimmed part of the file at normal speed, in seconds. */
    public float getDurationNoneSpeed() {
        int trimmed = trimEnd - trimStart;
        // A trim only counts when trimEnd is greater than trimStart; 0 to 0, or a reversed pair,
        // falls back to the whole file. Example: trim 1000..4000 gives 3.0, and no trim on a 12 s
        // file gives 12.
        return trimmed > 0 ? trimmed / 1000f : Math.max(0, getFileDuration());
    }

    public CurveInfo getCurveInfo() {
        return curveInfo;
    }

    public void setCurveInfo(CurveInfo curveInfo) {
        this.curveInfo = curveInfo;
        if (curveInfo != null) {
            // A null curve leaves end as it was. Otherwise end becomes start plus the curve's
            // length for the normal-speed length, rounded to milliseconds. The speed field is not
            // reset here.
            end = start + Math.round(curveInfo.getDuration(getDurationNoneSpeed()) * 1000);
        }
    }

    /** The beat marks set on the audio, in seconds of the timeline. */
    public ArrayList<Float> getTimeList() {
        return timeList;
    }

    /**
     * The engine music for the item: its file, trimmed part (the whole file when no trim is set),
     * timeline range, volume and sound settings; null when it has no file.
     */
    public Music getMusic() {
        if (path == null) {
            return null;
        }
        // Reuses the cached Music unless there is none or the path has changed.
        if (music == null || !path.equals(music.getPath())) {
            music = new Music(path);
        }
        float from = trimStart / 1000f;
        // Without a valid trim the range runs to the file's end, and never below from. Example:
        // trim 1500..0 on a 10 s file plays from 1.5 to 10.
        float to = trimEnd > trimStart ? trimEnd / 1000f : Math.max(from, getFileDuration());
        music.setTimeRange(from, to);
        music.setTimelineRange(start / 1000f, end / 1000f);
        music.setMixFactor(mixFactor);
        music.setMusicFilterType(musicFilterType, pitch);
        music.setMusicNsLevel(noiseLevel);
        music.setEqualizer(equalizer);
        music.setDilute(dilute);
        return music;
    }

    private float getFileDuration() {
        // The file is opened at most once: a failed open stores 0, which is not negative, so it is
        // not tried again.
        if (fileDuration < 0 && path != null) {
            try {
                fileDuration = new MediaObject(path).getIntrinsicDuration();
            } catch (InvalidArgumentException e) {
                fileDuration = 0;
            }
        }
        // Clamped so callers never see the -1 marker; with no path this returns 0.
        return Math.max(0, fileDuration);
    }
}
