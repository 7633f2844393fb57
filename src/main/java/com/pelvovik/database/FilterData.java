/*
 * Process-wide store of downloaded filters in filter.db, keyed by getUrl. Saving a filter again
 * replaces its earlier entry through ResourceDatabase.replace.
 */
package com.pelvovik.database;

import com.pelvovik.api.SdkEntry;
import com.pelvovik.model.WebFilterInfo;

/**
 * The downloaded filters, kept in the database by their address.
 */
public class FilterData {
    private static FilterData sInstance;
    private final ResourceDatabase<WebFilterInfo> mDatabase;

    private FilterData() {
        mDatabase = new ResourceDatabase<>(SdkEntry.getContext(), "filter.db", WebFilterInfo.class);
    }

    public static synchronized FilterData getInstance() {
        if (sInstance == null) {
            sInstance = new FilterData();
        }
        return sInstance;
    }

    public void replace(WebFilterInfo info) {
        mDatabase.replace(info.getUrl(), info);
    }
}
