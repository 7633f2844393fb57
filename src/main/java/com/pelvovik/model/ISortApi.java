/*
 * Describes one resource category as the server lists it (id, name, type, icon, background colour
 * and a marker code) and carries it across Android parcels. Only id, name and optionally type come
 * through the constructors; the rest are set later and stay null until then. The id has no setter,
 * so it is fixed after construction.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of editor resources, as the resource server lists it.
 */
public class ISortApi implements Parcelable {
    private String id;
    private String name;
    private String type;
    private String icon;
    private String bgColor;
    private String itemCode;

    public ISortApi(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ISortApi(String id, String name, String type) {
        this(id, name);
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    /** A code that marks special categories, e.g. "online" or "my" for music. */
    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    @Override
    public String toString() {
        // Only id, name and type are printed; icon, colour and code are left out.
        return "ISortApi{id=" + id + ", name=" + name + ", type=" + type + "}";
    }

    /**
     * Reads six strings in the order writeToParcel writes them; any null written comes back as
     * null.
     */
    protected ISortApi(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        icon = in.readString();
        bgColor = in.readString();
        itemCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor: id, name, type, icon, bgColor,
        // itemCode.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(icon);
        dest.writeString(bgColor);
        dest.writeString(itemCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ISortApi> CREATOR = new Creator<ISortApi>() {
        @Override
        public ISortApi createFromParcel(Parcel in) {
            return new ISortApi(in);
        }

        @Override
        public ISortApi[] newArray(int size) {
            return new ISortApi[size];
        }
    };
}
