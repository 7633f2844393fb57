/*
 * getMediaCover opens the cover file as a MediaObject, cuts a COVER_DURATION slice at the chosen
 * time, and fits it centred into the requested aspect ratio. The parcel methods carry the four
 * fields, with the booleans sent as ints.
 */
package com.pelvovik.model;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;

/**
 * The cover of an edit: a picture, or a frame of a video at a time (in seconds), and whether the
 * user chose it (else it is taken from the edit itself).
 */
public class MediaCoverInfo implements Parcelable {
    /** How long the cover shows when it ends the exported video, in seconds. */
    private static final float COVER_DURATION = 0.1f;

    private String path;
    private boolean coverVideo;
    private float time;
    private boolean change;

    public MediaCoverInfo(String path, boolean coverVideo, float time, boolean change) {
        this.path = path;
        this.coverVideo = coverVideo;
        this.time = time;
        this.change = change;
    }

    public String getPath() {
        return path;
    }

    public boolean isCoverVideo() {
        return coverVideo;
    }

    public float getTime() {
        return time;
    }

    /** Whether the user chose the cover. */
    public boolean isChange() {
        return change;
    }

    /**
     * The cover as a short media fitted into a frame of the given width-to-height ratio; null when
     * its file can't be opened.
     */
    public MediaObject getMediaCover(float asp) {
        MediaObject media;
        try {
            media = new MediaObject(path);
        } catch (InvalidArgumentException e) {
            return null;
        }
        // For a video the start is clamped so the slice fits: time 12 in a 10 s clip gives
        // 9.9–10.0, and a clip shorter than the slice starts at 0. A picture always starts at 0.
        float start = coverVideo ? Math.max(0, Math.min(time, media.getIntrinsicDuration() - COVER_DURATION)) : 0;
        media.setTimeRange(start, start + COVER_DURATION);
        // Skipped when the ratio or either side of the media is not positive, which also avoids
        // dividing by zero.
        if (asp > 0 && media.getWidth() > 0 && media.getHeight() > 0) {
            float mediaAsp = media.getWidth() * 1f / media.getHeight();
            // Fits the whole media inside the frame, centred. A 1920×1080 video in a 9:16 frame
            // (asp 0.5625, mediaAsp ≈ 1.778) fills the width and takes 0.5625/1.778 ≈ 0.316 of the
            // height, so top ≈ 0.342 and bottom ≈ 0.658. A narrower media fills the height
            // instead.
            RectF show = mediaAsp > asp
                    ? new RectF(0, 0.5f - asp / mediaAsp / 2, 1, 0.5f + asp / mediaAsp / 2)
                    : new RectF(0.5f - mediaAsp / asp / 2, 0, 0.5f + mediaAsp / asp / 2, 1);
            media.setShowRectF(show);
        }
        return media;
    }

    protected MediaCoverInfo(Parcel in) {
        path = in.readString();
        // Booleans travel as ints, and any non-zero value means true; the order must match
        // writeToParcel.
        coverVideo = in.readInt() != 0;
        time = in.readFloat();
        change = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(coverVideo ? 1 : 0);
        dest.writeFloat(time);
        dest.writeInt(change ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaCoverInfo> CREATOR = new Creator<MediaCoverInfo>() {
        @Override
        public MediaCoverInfo createFromParcel(Parcel in) {
            return new MediaCoverInfo(in);
        }

        @Override
        public MediaCoverInfo[] newArray(int size) {
            return new MediaCoverInfo[size];
        }
    };
}
