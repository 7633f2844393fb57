/*
 * Holds one media's filter choice and colour adjustment and carries them between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. copy gives a separate holder that can be edited while the original stays unchanged, except
 * for the lookup config, which both share.
 */
package com.pelvovik.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvaza.models.VisualFilterConfig;

/**
 * The filter chosen for one media: its lookup config and where it was picked (category, resource
 * and position in the list), so the filter panel can show the choice again.
 */
public class IMediaParamImp implements Parcelable {
    /**
     * Null means no lookup filter.
     */
    private VisualFilterConfig mLookupConfig;
    /**
     * Starts at -1, so a new holder means no filter has been picked.
     */
    private int mFilterIndex = -1;
    private String mTypeId;
    private String mResourceId;
    private VisualFilterConfig.ColorAdjust mAdjustConfig;

    public IMediaParamImp() {
    }

    /**
     * Field order must match writeToParcel exactly: lookup config, index, type id, resource id,
     * adjust config. Changing the order on either side misreads every field after the change.
     */
    protected IMediaParamImp(Parcel in) {
        mLookupConfig = in.readParcelable(VisualFilterConfig.class.getClassLoader());
        mFilterIndex = in.readInt();
        mTypeId = in.readString();
        mResourceId = in.readString();
        // Uses VisualFilterConfig's class loader, which also loads the nested ColorAdjust class;
        // the cast narrows the result.
        mAdjustConfig = (VisualFilterConfig.ColorAdjust) in.readParcelable(VisualFilterConfig.class.getClassLoader());
    }

    /**
     * The lookup config is shared by reference. The colour adjustment gets a new ColorAdjust with
     * each of its COUNT values copied, so changing the copy's adjustments leaves this object's
     * alone. A null adjustment stays null.
     */
    public IMediaParamImp copy() {
        IMediaParamImp copy = new IMediaParamImp();
        copy.mLookupConfig = mLookupConfig;
        copy.mFilterIndex = mFilterIndex;
        copy.mTypeId = mTypeId;
        copy.mResourceId = mResourceId;
        if (mAdjustConfig != null) {
            copy.mAdjustConfig = new VisualFilterConfig.ColorAdjust();
            for (int i = 0; i < VisualFilterConfig.ColorAdjust.COUNT; i++) {
                copy.mAdjustConfig.setValue(i, mAdjustConfig.getValue(i));
            }
        }
        return copy;
    }

    /** The lookup filter, or null for none. */
    public VisualFilterConfig getLookupConfig() {
        return mLookupConfig;
    }

    public void setLookupConfig(VisualFilterConfig lookupConfig) {
        mLookupConfig = lookupConfig;
    }

    /** Position of the filter in its category's list; -1 for none. */
    public int getFilterIndex() {
        return mFilterIndex;
    }

    public void setFilterIndex(int filterIndex) {
        mFilterIndex = filterIndex;
    }

    /** The filter's category. */
    public String getTypeId() {
        return mTypeId;
    }

    public void setTypeId(String typeId) {
        mTypeId = typeId;
    }

    public String getResourceId() {
        return mResourceId;
    }

    public void setResourceId(String resourceId) {
        mResourceId = resourceId;
    }

    /** The colour adjustments (调节) of the media, or null for none. */
    public VisualFilterConfig.ColorAdjust getAdjustConfig() {
        return mAdjustConfig;
    }

    public void setAdjustConfig(VisualFilterConfig.ColorAdjust adjustConfig) {
        mAdjustConfig = adjustConfig;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null configs are written as null parcelables and read back as null.
        dest.writeParcelable(mLookupConfig, flags);
        dest.writeInt(mFilterIndex);
        dest.writeString(mTypeId);
        dest.writeString(mResourceId);
        dest.writeParcelable(mAdjustConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: Android looks up this static field by name to rebuild instances.
     */
    public static final Creator<IMediaParamImp> CREATOR = new Creator<IMediaParamImp>() {
        @Override
        public IMediaParamImp createFromParcel(Parcel in) {
            return new IMediaParamImp(in);
        }

        @Override
        public IMediaParamImp[] newArray(int size) {
            return new IMediaParamImp[size];
        }
    };
}
