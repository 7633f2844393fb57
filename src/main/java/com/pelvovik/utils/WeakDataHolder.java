/*
 * One map from key to weak reference, used under the instance lock; saving under a used key
 * replaces the earlier entry, and the reference is resolved only when read.
 */
package com.pelvovik.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands large data (e.g. the scene list) from one editor screen to the next without putting it
 * in an Intent; the data is held weakly, so it is gone once nobody else keeps it.
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, WeakReference<Object>> mData = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String key, Object data) {
        mData.put(key, new WeakReference<>(data));
    }

    /** The data under this key, or null when none was kept or it is gone. */
    public synchronized Object getData(String key) {
        WeakReference<Object> reference = mData.get(key);
        // A key whose data was collected stays in the map and reads as null until it is saved
        // again or cleared.
        return reference == null ? null : reference.get();
    }

    public synchronized void clear() {
        mData.clear();
    }
}
