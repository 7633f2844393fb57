// Stand-in for the video engine's (com.alvaza) special effect on the timeline: a registered
// effect id over a time range, in seconds.
package com.alvaza.models;

public class EffectInfo {
    private int mFilterId;
    private float mStartTime;
    private float mEndTime;
    private Object mTag;

    public EffectInfo() {
    }

    public EffectInfo(int filterId) {
        mFilterId = filterId;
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

    public float getDuration() {
        return mEndTime - mStartTime;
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
        info.mTag = mTag;
        return info;
    }
}
