/*
 * Turns a Parcelable's parcel bytes into Base64 text without line breaks, and decodes that text
 * back into an object with the type's Creator.
 */
package com.pelvovik.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

/**
 * A Parcelable as text and back, for objects that travel inside JSON.
 */
public class ParcelableUtils {
    public static String toParcelStr(Parcelable object) {
        Parcel parcel = Parcel.obtain();
        try {
            // The bytes follow the object's own write order, so they can only be read back with
            // the matching Creator.
            object.writeToParcel(parcel, 0);
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
        } finally {
            // The parcel is recycled in finally, even when writing or reading throws.
            parcel.recycle();
        }
    }

    public static <T> T toParcelObj(String text, Parcelable.Creator<T> creator) {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // Unmarshalling leaves the position at the end of the data, so it is moved back to the
            // start before the Creator reads.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
