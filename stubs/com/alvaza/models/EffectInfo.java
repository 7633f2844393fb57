// Stand-in for the video engine's (com.alvaza) special effect on the timeline: a registered
// effect id over a time range, in seconds, with its time effect and the picture-in-picture media
// it applies to, if any.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EffectInfo implements Parcelable {
    private int mFilterId;
    private float mStartTime;
    private float mEndTime;
    private float mDuration;
    private int mApplyRange;
    private EffectType mEffectType = EffectType.NONE;
    private MediaObject mPIPMediaObject;
    private Object mTag;

    public EffectInfo() {
    }

    public EffectInfo(int filterId) {
        mFilterId = filterId;
    }

    protected EffectInfo(Parcel in) {
        mFilterId = in.readInt();
        mStartTime = in.readFloat();
        mEndTime = in.readFloat();
        mDuration = in.readFloat();
        mApplyRange = in.readInt();
        mEffectType = EffectType.values()[in.readInt()];
        mPIPMediaObject = in.readParcelable(MediaObject.class.getClassLoader());
        mTag = Tags.read(in);
    }

    public int getFilterId() {
        return mFilterId;
    }

    public EffectInfo setFilterId(int filterId) {
        mFilterId = filterId;
        return this;
    }

    public EffectInfo setTimelineRange(float start, float end) {
        mStartTime = start;
        mEndTime = end;
        return this;
    }

    public float getStartTime() {
        return mStartTime;
    }

    public float getEndTime() {
        return mEndTime;
    }

    /** Moves the effect along the timeline by offsetMs milliseconds. */
    public EffectInfo offset(int offsetMs) {
        mStartTime += offsetMs / 1000f;
        mEndTime += offsetMs / 1000f;
        return this;
    }

    /**
     * How long one pass of the effect plays, in seconds: the length set with
     * {@link #setDuration(float)}, or the whole time range when none is set (0).
     */
    public float getDuration() {
        return mDuration > 0 ? mDuration : mEndTime - mStartTime;
    }

    public EffectInfo setDuration(float duration) {
        mDuration = duration;
        return this;
    }

    /** 0: the effect applies to the whole frame; 1: to its picture-in-picture media only. */
    public int getApplyRange() {
        return mApplyRange;
    }

    public EffectInfo setApplyRange(int applyRange) {
        mApplyRange = applyRange;
        return this;
    }

    public EffectInfo setEffectType(EffectType effectType) {
        mEffectType = effectType == null ? EffectType.NONE : effectType;
        return this;
    }

    /** The picture-in-picture media the effect is limited to; null for the whole frame. */
    public MediaObject getPIPMediaobject() {
        return mPIPMediaObject;
    }

    public EffectInfo setPIPMediaobject(MediaObject media) {
        mPIPMediaObject = media;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public EffectInfo copy() {
        EffectInfo info = new EffectInfo(mFilterId);
        info.setTimelineRange(mStartTime, mEndTime);
        info.mDuration = mDuration;
        info.mApplyRange = mApplyRange;
        info.mEffectType = mEffectType;
        info.mPIPMediaObject = mPIPMediaObject;
        info.mTag = mTag;
        return info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mFilterId);
        dest.writeFloat(mStartTime);
        dest.writeFloat(mEndTime);
        dest.writeFloat(mDuration);
        dest.writeInt(mApplyRange);
        dest.writeInt(mEffectType.ordinal());
        dest.writeParcelable(mPIPMediaObject, flags);
        Tags.write(dest, mTag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EffectInfo> CREATOR = new Creator<EffectInfo>() {
        @Override
        public EffectInfo createFromParcel(Parcel in) {
            return new EffectInfo(in);
        }

        @Override
        public EffectInfo[] newArray(int size) {
            return new EffectInfo[size];
        }
    };
}
