package com.pelvovik.model;

import com.alvaza.models.VisualFilterConfig;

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
}
