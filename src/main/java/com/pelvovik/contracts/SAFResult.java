/*
 * Value returned by SAFContract: the picked Uris, never empty when created there, and the flags of
 * the picker's result intent.
 */
package com.pelvovik.contracts;

import android.net.Uri;

import java.util.List;

/**
 * The documents picked and the permission flags granted on them.
 */
public class SAFResult {
    private final List<Uri> uriList;
    private final int flags;

    public SAFResult(List<Uri> uriList, int flags) {
        this.uriList = uriList;
        this.flags = flags;
    }

    public List<Uri> getUriList() {
        return uriList;
    }

    public int getFlags() {
        return flags;
    }
}
