// Stand-in for the video engine's (com.alvaza) scene: the media that play together in one
// stretch of the video, with an optional background media or colour, and the transition into the
// next scene.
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
    private Transition mTransition;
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

    /**
     * The time the scene takes on the video's timeline, in seconds: its duration less the
     * transition into the next scene, which plays over the start of that scene.
     */
    public float getTimeLineDuation() {
        float duration = getDuration();
        if (mTransition != null && mTransition.getType() != TransitionType.TRANSITION_NULL) {
            duration -= Math.min(mTransition.getDuration(), duration);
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

    /** The transition into the next scene; null for a hard cut. */
    public Transition getTransition() {
        return mTransition;
    }

    public void setTransition(Transition transition) {
        mTransition = transition;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /** A copy with copies of the media, background and transition, under the same identifier. */
    public Scene copy() {
        Scene scene = new Scene();
        scene.identifier = identifier;
        for (MediaObject media : mMedia) {
            scene.mMedia.add(media.copy());
        }
        scene.mBackground = mBackground == null ? null : mBackground.copy();
        scene.mBackgroundColor = mBackgroundColor;
        scene.mTransition = mTransition == null ? null : mTransition.copy();
        scene.mTag = Tags.copy(mTag);
        return scene;
    }

    protected Scene(Parcel in) {
        identifier = in.readString();
        in.readTypedList(mMedia, MediaObject.CREATOR);
        mBackground = in.readParcelable(MediaObject.class.getClassLoader());
        mBackgroundColor = in.readInt();
        mTransition = in.readParcelable(Transition.class.getClassLoader());
        mTag = Tags.read(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeTypedList(mMedia);
        dest.writeParcelable(mBackground, flags);
        dest.writeInt(mBackgroundColor);
        dest.writeParcelable(mTransition, flags);
        Tags.write(dest, mTag);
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
