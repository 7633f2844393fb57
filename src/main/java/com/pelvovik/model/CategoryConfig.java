/*
 * Carries a resource page's settings in public fields and through a Parcel, so a list screen can
 * pass them to each page it creates. The fields are written and read in the same order.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a resource list page is loaded and laid out: where its categories and items come from, the
 * resource kind, the category, and its grid.
 */
public class CategoryConfig implements Parcelable {
    /** Address of the category lists. */
    public String typeUrl;
    /** Address of the item lists. */
    public String dataUrl;
    /** Kind of resource, e.g. "particle". */
    public String type;
    /** The category the page shows. */
    public ISortApi sortApi;
    /** Position of the page among its siblings. */
    public int currentIndex;
    /** Columns of the grid (rows when horizontal). */
    public int spanCount = 4;
    /** Whether the list scrolls sideways. */
    public boolean isHorizontal;
    /** Whether a "none" entry comes first. */
    public boolean isNone;

    public CategoryConfig() {
    }

    protected CategoryConfig(Parcel in) {
        typeUrl = in.readString();
        dataUrl = in.readString();
        type = in.readString();
        // The category is itself Parcelable and is read with ISortApi's class loader, so the
        // implementation that was written is rebuilt; a null sortApi writes and reads back as
        // null.
        sortApi = in.readParcelable(ISortApi.class.getClassLoader());
        currentIndex = in.readInt();
        // The stored spanCount comes back as written, so the default of 4 applies only to configs
        // made with the no-argument constructor.
        spanCount = in.readInt();
        // Booleans travel as 1 or 0.
        isHorizontal = in.readInt() != 0;
        isNone = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeUrl);
        dest.writeString(dataUrl);
        dest.writeString(type);
        dest.writeParcelable(sortApi, flags);
        dest.writeInt(currentIndex);
        dest.writeInt(spanCount);
        dest.writeInt(isHorizontal ? 1 : 0);
        dest.writeInt(isNone ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryConfig> CREATOR = new Creator<CategoryConfig>() {
        @Override
        public CategoryConfig createFromParcel(Parcel in) {
            return new CategoryConfig(in);
        }

        @Override
        public CategoryConfig[] newArray(int size) {
            return new CategoryConfig[size];
        }
    };
}
