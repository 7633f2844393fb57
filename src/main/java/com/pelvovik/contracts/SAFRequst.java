/*
 * Immutable request for SAFContract: the array of accepted MIME types, held as given, and whether
 * several documents may be picked.
 */
package com.pelvovik.contracts;

/**
 * What to pick with the system document picker: the accepted MIME types and whether several
 * files may be picked.
 */
public class SAFRequst {
    private final String[] mimeTypes;
    private final boolean multiple;

    public SAFRequst(String[] mimeTypes, boolean multiple) {
        this.mimeTypes = mimeTypes;
        this.multiple = multiple;
    }

    public String[] getMimeTypes() {
        return mimeTypes;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
