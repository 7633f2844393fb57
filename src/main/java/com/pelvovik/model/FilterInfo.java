/*
 * Records one filter or adjustment item placed on the timeline: the engine's VisualFilterConfig,
 * its index and id in the filter list, its server category and resource, optional adjustment
 * parameters, and its start and end in milliseconds. copy builds a new instance, so it takes its
 * own id from Utils.getId(), and it deep-copies the engine config and parameters so the copy can
 * be edited or moved without touching the original.
 */
package com.pelvovik.model;

import android.os.Parcel;

import com.alvaza.models.VisualFilterConfig;
import com.pelvovik.utils.IMediaParamImp;
import com.pelvovik.utils.Utils;

/**
 * A filter on the timeline: the engine filter, its place in the filter list, its id, and when it
 * applies (start to end, in milliseconds).
 */
public class FilterInfo {
    private VisualFilterConfig lookupConfig;
    private int lookupIndex;
    private String lookupID;
    private String name;
    private int startTime;
    private int endTime;
    /**
     * Taken once at construction and final, so it never changes for the life of the item.
     */
    private final int id = Utils.getId();
    private String category;
    private String resourceId;
    private IMediaParamImp mediaParamImp;

    public FilterInfo(VisualFilterConfig lookupConfig, int lookupIndex, String lookupID) {
        this.lookupConfig = lookupConfig;
        this.lookupIndex = lookupIndex;
        this.lookupID = lookupID;
    }

    public VisualFilterConfig getLookupConfig() {
        return lookupConfig;
    }

    public void setLookupConfig(VisualFilterConfig lookupConfig) {
        this.lookupConfig = lookupConfig;
    }

    public int getLookupIndex() {
        return lookupIndex;
    }

    public String getLookupID() {
        return lookupID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores both ends as given, in milliseconds, without reordering or clamping them.
     */
    public void setLineTime(int start, int end) {
        startTime = start;
        endTime = end;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    /** The editor's id for the item on the timeline. */
    public int getId() {
        return id;
    }

    public void setLookupID(String lookupID) {
        this.lookupID = lookupID;
    }

    public void setLookupIndex(int lookupIndex) {
        this.lookupIndex = lookupIndex;
    }

    /** The category and resource the filter came from on the server. */
    public void setNetworkId(String category, String resourceId) {
        this.category = category;
        this.resourceId = resourceId;
    }

    public String getCategory() {
        return category;
    }

    public String getResourceId() {
        return resourceId;
    }

    /** Adjustment parameters of an adjustment (toning) item, null for a plain filter. */
    public IMediaParamImp getMediaParamImp() {
        return mediaParamImp;
    }

    public void setMediaParamImp(IMediaParamImp mediaParamImp) {
        this.mediaParamImp = mediaParamImp;
    }

    /** Moves the item along the timeline by the given milliseconds. */
    public void offset(int ms) {
        // Both ends shift together so the length stays the same; e.g. 1000–3000 offset by -500
        // becomes 500–2500.
        startTime += ms;
        endTime += ms;
    }

    /** A copy with an engine filter of its own and a new id. */
    public FilterInfo copy() {
        FilterInfo info = new FilterInfo(copyConfig(lookupConfig), lookupIndex, lookupID);
        info.name = name;
        info.startTime = startTime;
        info.endTime = endTime;
        info.category = category;
        info.resourceId = resourceId;
        // Adjustment parameters go through their own copy so the two items can be toned
        // separately.
        info.mediaParamImp = mediaParamImp == null ? null : mediaParamImp.copy();
        return info;
    }

    /**
     * Deep-copies the engine config by writing it to a Parcel and reading it back, so the result
     * shares no state with the source; null gives null.
     */
    private static VisualFilterConfig copyConfig(VisualFilterConfig config) {
        if (config == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(config, 0);
            // Rewinds to the start so reading begins where writing began.
            parcel.setDataPosition(0);
            return parcel.readParcelable(VisualFilterConfig.class.getClassLoader());
        } finally {
            // Returns the parcel to the pool in every case, even if reading throws.
            parcel.recycle();
        }
    }
}
