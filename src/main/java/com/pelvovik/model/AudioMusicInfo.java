/*
 * Holds a chosen piece of music as an immutable value: all five fields are final and set once by
 * the constructor, so no holder of an instance can change what another holder sees.
 */
package com.pelvovik.model;

/**
 * A piece of music the user picked: its file and the part of it chosen (start to end), and its
 * whole length, in milliseconds.
 */
public class AudioMusicInfo {
    private final String path;
    private final String name;
    private final int start;
    private final int end;
    private final int duration;

    public AudioMusicInfo(String path, String name, int start, int end, int duration) {
        this.path = path;
        this.name = name;
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        // Shows the chosen part as start..end of duration, e.g. 2000..8000 of 180000.
        return "AudioMusicInfo{name=" + name + ", path=" + path + ", " + start + ".." + end + " of " + duration + "}";
    }
}
