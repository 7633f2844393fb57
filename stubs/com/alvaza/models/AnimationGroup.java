// Stand-in for the video engine's (com.alvaza) motion of a media: its key frames, in time order.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AnimationGroup implements Parcelable {
    private final List<AnimationObject> mAnimationObjectList = new ArrayList<>();

    public AnimationGroup(List<AnimationObject> list) {
        for (AnimationObject object : list) {
            mAnimationObjectList.add(object.copy());
        }
        Collections.sort(mAnimationObjectList, (a, b) -> Float.compare(a.getAtTime(), b.getAtTime()));
    }

    protected AnimationGroup(Parcel in) {
        in.readTypedList(mAnimationObjectList, AnimationObject.CREATOR);
    }

    public List<AnimationObject> getAnimationObjectList() {
        return mAnimationObjectList;
    }

    public AnimationGroup copy() {
        return new AnimationGroup(mAnimationObjectList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mAnimationObjectList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnimationGroup> CREATOR = new Creator<AnimationGroup>() {
        @Override
        public AnimationGroup createFromParcel(Parcel in) {
            return new AnimationGroup(in);
        }

        @Override
        public AnimationGroup[] newArray(int size) {
            return new AnimationGroup[size];
        }
    };
}
