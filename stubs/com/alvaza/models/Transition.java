// Stand-in for the video engine's (com.alvaza) transition from a scene into the next: its kind, the
// file that draws it, its length in seconds and its direction.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Transition implements Parcelable {
    /** Length of a new transition, in seconds. */
    private static final float DEFAULT_DURATION = 1f;

    private final TransitionType mType;
    private final String mPath;
    private float mDuration = DEFAULT_DURATION;
    private String mTitle;
    private boolean mReverse;
    private Object mTag;

    public Transition(TransitionType type) {
        this(type, null);
    }

    /** A transition of the kind drawn from the file at path. */
    public Transition(TransitionType type, String path) {
        mType = type;
        mPath = path;
    }

    protected Transition(Parcel in) {
        mType = TransitionType.values()[in.readInt()];
        mPath = in.readString();
        mDuration = in.readFloat();
        mTitle = in.readString();
        mReverse = in.readInt() != 0;
        mTag = Tags.read(in);
    }

    public TransitionType getType() {
        return mType;
    }

    public float getDuration() {
        return mDuration;
    }

    public Transition setDuration(float duration) {
        mDuration = duration;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    public Transition setTitle(String title) {
        mTitle = title;
        return this;
    }

    public boolean isReverse() {
        return mReverse;
    }

    public Transition setReverse(boolean reverse) {
        mReverse = reverse;
        return this;
    }

    /** Whether the transition cannot be drawn: a kind that needs a file whose file is missing. */
    public boolean isIsError() {
        return mType != TransitionType.TRANSITION_NULL && (mPath == null || !new File(mPath).exists());
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Transition copy() {
        Transition transition = new Transition(mType, mPath);
        transition.mDuration = mDuration;
        transition.mTitle = mTitle;
        transition.mReverse = mReverse;
        transition.mTag = Tags.copy(mTag);
        return transition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mType.ordinal());
        dest.writeString(mPath);
        dest.writeFloat(mDuration);
        dest.writeString(mTitle);
        dest.writeInt(mReverse ? 1 : 0);
        Tags.write(dest, mTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Transition> CREATOR = new Creator<Transition>() {
        @Override
        public Transition createFromParcel(Parcel in) {
            return new Transition(in);
        }

        @Override
        public Transition[] newArray(int size) {
            return new Transition[size];
        }
    };

    @Override
    public String toString() {
        return "Transition{" + mType + ", " + mPath + ", " + mDuration + "s" + (mReverse ? ", reverse" : "") + '}';
    }
}
