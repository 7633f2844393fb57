/*
 * Holds one animation resource as it moves from the resource list, through download, to the
 * engine. The constructor takes what the list shows, and setters add the server fields, the
 * unpacked folder and, after registration, the engine id. isDownloaded decides from the flag, a
 * missing zip address or the folder on disk, so it can turn true without setDownloaded ever being
 * called. copy and the Parcel pair carry every field, so a chosen animation can be handed to
 * another screen or edited without touching the list's entry.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * An in, out or group animation from the resource server: its zip, the folder it unpacks into and,
 * once registered with the engine, its animation id (-1 before). Durations are in seconds.
 */
public class AnimInfo implements Parcelable {
    /** Plays when the item appears. */
    public static final int TYPE_IN = 1;
    /** Plays when the item leaves. */
    public static final int TYPE_OUT = 2;
    /** Plays over the whole item. */
    public static final int TYPE_GROUP = 3;

    private String name;
    private String internetFile;
    private String icon;
    private String resourceId;
    private String category;
    private String localFilePath;
    private int code;
    /**
     * Starts at -1, so a fresh entry, or a copy made before registration, reads as not yet
     * registered with the engine.
     */
    private int animId = -1;
    private int animType;
    /**
     * Both durations default to one second until the server data sets them.
     */
    private float animDuration = 1f;
    private float cycleDuration = 1f;
    private boolean downloaded;
    private boolean kok;

    /**
     * @param name         display name
     * @param internetFile address of its zip, null for "no animation"
     * @param icon         its cover (an address, or a drawable id as text)
     */
    public AnimInfo(String name, String internetFile, String icon) {
        this.name = name;
        this.internetFile = internetFile;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getInternetFile() {
        return internetFile;
    }

    public String getIcon() {
        return icon;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** Folder the zip unpacks into. */
    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    /** Number of the animation on the server; equal codes are the same animation. */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** Engine id once registered, else -1. */
    public int getAnimId() {
        return animId;
    }

    public void setAnimId(int animId) {
        this.animId = animId;
    }

    /** {@link #TYPE_IN}, {@link #TYPE_OUT} or {@link #TYPE_GROUP}. */
    public int getAnimType() {
        return animType;
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public float getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(float animDuration) {
        this.animDuration = animDuration;
    }

    /** Length of one loop of a karaoke-style ("kok") animation. */
    public float getCycleDuration() {
        return cycleDuration;
    }

    public void setCycleDuration(float cycleDuration) {
        this.cycleDuration = cycleDuration;
    }

    /** Whether its folder is unpacked; "no animation" needs no download. */
    public boolean isDownloaded() {
        // Checked in this order: the flag, then a null zip address, then a look at the file
        // system, which runs on every call. A path that exists but is a plain file does not count.
        return downloaded || internetFile == null
                || (localFilePath != null && new File(localFilePath).isDirectory());
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /** Whether it is a karaoke-style animation that loops over the caption. */
    public boolean isKok() {
        return kok;
    }

    public void setKok(boolean kok) {
        this.kok = kok;
    }

    public AnimInfo copy() {
        // Starts from the constructor fields, then copies the rest one by one, so animId and
        // downloaded carry over; a copy of a registered entry shares its engine id.
        AnimInfo info = new AnimInfo(name, internetFile, icon);
        info.resourceId = resourceId;
        info.category = category;
        info.localFilePath = localFilePath;
        info.code = code;
        info.animId = animId;
        info.animType = animType;
        info.animDuration = animDuration;
        info.cycleDuration = cycleDuration;
        info.downloaded = downloaded;
        info.kok = kok;
        return info;
    }

    protected AnimInfo(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. A new field must go at
        // the same place in both, or every later field shifts.
        name = in.readString();
        internetFile = in.readString();
        icon = in.readString();
        resourceId = in.readString();
        category = in.readString();
        localFilePath = in.readString();
        code = in.readInt();
        animId = in.readInt();
        animType = in.readInt();
        animDuration = in.readFloat();
        cycleDuration = in.readFloat();
        // Booleans travel as ints, 1 for true and 0 for false, and any non-zero value reads back
        // as true.
        downloaded = in.readInt() != 0;
        kok = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(internetFile);
        dest.writeString(icon);
        dest.writeString(resourceId);
        dest.writeString(category);
        dest.writeString(localFilePath);
        dest.writeInt(code);
        dest.writeInt(animId);
        dest.writeInt(animType);
        dest.writeFloat(animDuration);
        dest.writeFloat(cycleDuration);
        dest.writeInt(downloaded ? 1 : 0);
        dest.writeInt(kok ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild entries from a Parcel and make typed arrays for lists of them.
     */
    public static final Creator<AnimInfo> CREATOR = new Creator<AnimInfo>() {
        @Override
        public AnimInfo createFromParcel(Parcel in) {
            return new AnimInfo(in);
        }

        @Override
        public AnimInfo[] newArray(int size) {
            return new AnimInfo[size];
        }
    };

    @Override
    public String toString() {
        // Gives only name, type, id and duration, e.g. AnimInfo{name=Fade, type=1, id=-1, 1.0s};
        // paths and server fields are left out.
        return "AnimInfo{name=" + name + ", type=" + animType + ", id=" + animId + ", " + animDuration + "s}";
    }
}
