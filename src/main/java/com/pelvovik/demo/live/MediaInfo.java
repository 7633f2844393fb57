package com.pelvovik.demo.live;

/**
 * A background media of a live room on the resource server: its file and cover, and where the
 * file is once downloaded.
 */
public class MediaInfo {
    private final String id;
    private final String name;
    private final String file;
    private final String cover;
    private String localPath;

    public MediaInfo(String id, String name, String file, String cover) {
        this.id = id;
        this.name = name;
        this.file = file;
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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
