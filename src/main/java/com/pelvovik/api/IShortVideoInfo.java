/*
 * Describes a draft by its id, name, server backup state, need for an upgrade, save time and
 * length. The cover path is derived from the id, so an implementation need not store it.
 */
package com.pelvovik.api;

import com.pelvovik.utils.PathUtils;

/**
 * A draft as the app's draft list sees it (see SdkEntry.getDraftList).
 */
public interface IShortVideoInfo {
    int getId();

    String getName();

    /** The id of its backup on the server, or null when it has none. */
    String getUBid();

    /** Whether its backup on the server is older than the draft. */
    boolean isUpload();

    /** Whether it was saved by an older editor and must be upgraded before editing. */
    boolean isUpgrade();

    /** Upgrades it to the current editor (slow: call off the main thread). */
    void onUpgrade();

    /** When it was last saved, in milliseconds since the epoch. */
    long getUpdateTime();

    /** Its length in seconds. */
    float getDuration();

    /** Its cover image (made when it is saved). */
    default String getCover() {
        // Derived from the id alone, so the path is the same for every object that describes this
        // draft.
        return PathUtils.getDraftCover(getId());
    }
}
