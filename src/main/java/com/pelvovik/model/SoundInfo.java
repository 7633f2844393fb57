package com.pelvovik.model;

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
    private int mixFactor = 100;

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

    public int getDuration() {
        return end - start;
    }

    /** Clears the item so it can be filled again. */
    public void recycle() {
        id = 0;
        name = null;
        path = null;
        start = end = trimStart = trimEnd = 0;
        mixFactor = 100;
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
        return info;
    }

    @Override
    public String toString() {
        return "SoundInfo{id=" + id + ", name=" + name + ", path=" + path + ", " + start + ".." + end
                + ", trim " + trimStart + ".." + trimEnd + ", mix " + mixFactor + "}";
    }
}
