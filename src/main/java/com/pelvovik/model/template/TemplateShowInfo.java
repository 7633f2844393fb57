/*
 * Carries one template's list entry between screens. The fields are plain get/set properties. The
 * Parcelable part writes and reads them in one fixed order, so the object can pass through a
 * Parcel and come back whole. isExists is the one member that looks at the disk rather than at the
 * fields.
 */
package com.pelvovik.model.template;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A template as the template lists show it: its name, cover, preview video and zip on the server,
 * its frame size, and once downloaded the folder it is unpacked in.
 */
public class TemplateShowInfo implements Parcelable {
    private String id;
    private String name;
    private String cover;
    private String video;
    private String file;
    private int width;
    private int height;
    private String localPath;

    public TemplateShowInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /** Address of its preview video. */
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /** Address of its zip. */
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** Whether the template is downloaded and unpacked. */
    public boolean isExists() {
        // Checks the disk on every call, so it turns false if the folder is removed after it was
        // set. A null localPath returns false before any File is built.
        return localPath != null && new File(localPath).exists();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field must change both, or every later value is read from the wrong slot.
     */
    protected TemplateShowInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readString();
        video = in.readString();
        file = in.readString();
        width = in.readInt();
        height = in.readInt();
        localPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(video);
        dest.writeString(file);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(localPath);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    /**
     * Android's unparceling looks this field up by name, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<TemplateShowInfo> CREATOR = new Creator<TemplateShowInfo>() {
        @Override
        public TemplateShowInfo createFromParcel(Parcel in) {
            return new TemplateShowInfo(in);
        }

        @Override
        public TemplateShowInfo[] newArray(int size) {
            return new TemplateShowInfo[size];
        }
    };
}
