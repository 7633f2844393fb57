// Stand-in for the video engine's (com.alvaza) scene: the media that play together in one
// stretch of the video, with an optional background media or colour.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Scene implements Parcelable {
    /** Names the scene across copies, e.g. for captions applied to it. */
    public String identifier = UUID.randomUUID().toString();
    private final ArrayList<MediaObject> mMedia = new ArrayList<>();
    private MediaObject mBackground;
    private int mBackgroundColor;
    private Object mTag;

    public Scene() {
    }

    public Scene addMedia(MediaObject media) {
        if (media != null) {
            mMedia.add(media);
        }
        return this;
    }

    public List<MediaObject> getAllMedia() {
        return mMedia;
    }

    /** The scene lasts as long as its longest media, in seconds. */
    public float getDuration() {
        float duration = 0f;
        for (MediaObject media : mMedia) {
            duration = Math.max(duration, media.getTimelineTo());
        }
        return duration;
    }

    public MediaObject getBackground() {
        return mBackground;
    }

    public void setBackground(MediaObject background) {
        mBackground = background;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackground(int color) {
        mBackground = null;
        mBackgroundColor = color;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Scene copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    protected Scene(Parcel in) {
        identifier = in.readString();
        in.readTypedList(mMedia, MediaObject.CREATOR);
        mBackground = in.readParcelable(MediaObject.class.getClassLoader());
        mBackgroundColor = in.readInt();
        mTag = in.readValue(Scene.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeTypedList(mMedia);
        dest.writeParcelable(mBackground, flags);
        dest.writeInt(mBackgroundColor);
        dest.writeValue(mTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };
}
