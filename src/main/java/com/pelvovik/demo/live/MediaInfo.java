/*
 * Record of one downloadable live-room background. The remote file and cover never change, while
 * localPath stays null until a finished download sets it; MediaDataAdapter uses it to tell
 * downloaded media apart.
 */
package com.pelvovik.demo.live;

/**
 * A background media of a live room on the resource server: its file and cover, and where the
 * file is once downloaded.
 */
public class MediaInfo {
    private final String file;
    private final String cover;
    private String localPath;

    public MediaInfo(String file, String cover) {
        this.file = file;
        this.cover = cover;
    }

    /** Address of the media file. */
    public String getUrl() {
        return file;
    }

    public String getCover() {
        return cover;
    }

    /** Where the file was downloaded to, null before. */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
