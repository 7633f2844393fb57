/*
 * Holds a title card's text, its text and background colours and the path of the image it was
 * rendered to, and carries them across Android parcels; the parcel constructor reads the fields in
 * the same order writeToParcel writes them.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture made from text (a title card): its text, colours and the image file it was drawn to.
 */
public class ExtPicInfo implements Parcelable {
    private String text;
    private int textColor;
    private int bgColor;
    private String path;

    public ExtPicInfo(String text, int textColor, int bgColor, String path) {
        this.text = text;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getPath() {
        return path;
    }

    /**
     * Must read in exactly the order writeToParcel writes, because both colours are plain ints and
     * swapping the two reads would silently swap text and background colour.
     */
    protected ExtPicInfo(Parcel in) {
        text = in.readString();
        textColor = in.readInt();
        bgColor = in.readInt();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(textColor);
        dest.writeInt(bgColor);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // Only strings and ints are written, never a file descriptor, so there are no special
        // contents to report.
        return 0;
    }

    public static final Creator<ExtPicInfo> CREATOR = new Creator<ExtPicInfo>() {
        @Override
        public ExtPicInfo createFromParcel(Parcel in) {
            return new ExtPicInfo(in);
        }

        @Override
        public ExtPicInfo[] newArray(int size) {
            return new ExtPicInfo[size];
        }
    };
}
