// Stand-in for the video engine's (com.alvaza) handling of the tags the editor hangs on its models:
// tags a Parcel can hold travel with the model and are copied deeply, other tags are shared.
package com.alvaza.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

final class Tags {
    private Tags() {
    }

    static boolean isWritable(Object tag) {
        return tag == null || tag instanceof Parcelable || tag instanceof Serializable || tag instanceof CharSequence;
    }

    /** Writes the tag when a Parcel can hold it, null otherwise. */
    static void write(Parcel dest, Object tag) {
        dest.writeValue(isWritable(tag) ? tag : null);
    }

    static Object read(Parcel in) {
        return in.readValue(Tags.class.getClassLoader());
    }

    /** A deep copy of a tag a Parcel can hold; any other tag is shared. */
    static Object copy(Object tag) {
        if (tag == null || !isWritable(tag)) {
            return tag;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeValue(tag);
            parcel.setDataPosition(0);
            return read(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
