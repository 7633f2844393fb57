/*
 * Describes a scene's canvas: a background colour or a background picture with a 0–1 blur, a
 * gradient angle, and the rectangle the media is shown in. copy makes an independent value for
 * another scene, and the Parcelable methods let it travel between components. Both the setter and
 * copy keep the rectangle as a private RectF, so no two params share one.
 */
package com.pelvovik.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The canvas of a scene (kept in the scene's tag): its background colour, or background picture
 * and its blur, the angle of a gradient, and where the media shows on it.
 */
public class ExtSceneParam implements Parcelable {
    private int color;
    private int angle;
    private float bgBlur;
    private String bgPath;
    private RectF mediaShowRectF;

    public ExtSceneParam() {
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    /** Blur of the background, 0 (none) to 1. */
    public float getBgBlur() {
        return bgBlur;
    }

    public void setBgBlur(float bgBlur) {
        this.bgBlur = bgBlur;
    }

    /** Background picture, null for a plain colour. */
    public String getBgPath() {
        return bgPath;
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
    }

    public void setMediaShowRectF(RectF mediaShowRectF) {
        // Copies the rectangle so later changes by the caller don't move this scene's media; null
        // clears it.
        this.mediaShowRectF = mediaShowRectF == null ? null : new RectF(mediaShowRectF);
    }

    public ExtSceneParam copy() {
        ExtSceneParam param = new ExtSceneParam();
        param.color = color;
        param.angle = angle;
        param.bgBlur = bgBlur;
        param.bgPath = bgPath;
        // Goes through the setter so the copy gets its own RectF; the other fields are primitives
        // or an immutable String.
        param.setMediaShowRectF(mediaShowRectF);
        return param;
    }

    protected ExtSceneParam(Parcel in) {
        color = in.readInt();
        angle = in.readInt();
        bgBlur = in.readFloat();
        bgPath = in.readString();
        // A null rectangle written by writeParcelable comes back as null here.
        mediaShowRectF = in.readParcelable(RectF.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeInt(angle);
        dest.writeFloat(bgBlur);
        dest.writeString(bgPath);
        // Order must match the parcel constructor: color, angle, blur, path, rectangle.
        dest.writeParcelable(mediaShowRectF, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtSceneParam> CREATOR = new Creator<ExtSceneParam>() {
        @Override
        public ExtSceneParam createFromParcel(Parcel in) {
            return new ExtSceneParam(in);
        }

        @Override
        public ExtSceneParam[] newArray(int size) {
            return new ExtSceneParam[size];
        }
    };
}
