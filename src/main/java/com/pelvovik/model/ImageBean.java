/*
 * Holds one image resource: either a remote file with a cover and, after download, a local path,
 * or an image bundled with the app and given by a drawable id.
 */
package com.pelvovik.model;

/**
 * An image resource (e.g. a canvas background): its address, its cover and, once downloaded,
 * its local file.
 */
public class ImageBean {
    private String fileUrl;
    private String coverPath;
    private String localPath;
    /**
     * Stays 0 when the cover constructor is used, while coverPath stays null with the drawable
     * constructor.
     */
    private int resId;

    public ImageBean(String fileUrl, String coverPath) {
        this.fileUrl = fileUrl;
        this.coverPath = coverPath;
    }

    /** An image that ships with the app, as a drawable id. */
    public ImageBean(String fileUrl, int resId) {
        this.fileUrl = fileUrl;
        this.resId = resId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getResId() {
        return resId;
    }
}
