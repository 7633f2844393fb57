/*
 * Holds one server track, with its id, name, address and length fixed at construction, and an
 * artist and a local file path filled in later by setters.
 */
package com.pelvovik.model;

import java.io.File;

/**
 * A piece of music from the resource server.
 */
public class WebMusicInfo {
    private String id;
    private String musicName;
    private String musicUrl;
    private String artist;
    private long duration;
    private String localPath;

    public WebMusicInfo(String id, String musicName, String musicUrl, long duration) {
        this.id = id;
        this.musicName = musicName;
        this.musicUrl = musicUrl;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isExists() {
        // True only when a path has been set and a file exists there at the moment of the call.
        // The file system is checked on every call, so a file deleted after download makes it
        // false again.
        return localPath != null && new File(localPath).exists();
    }

    @Override
    public String toString() {
        return "WebMusicInfo{id=" + id + ", name=" + musicName + ", duration=" + duration + "}";
    }
}
