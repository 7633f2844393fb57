package com.pelvovik.model;

/**
 * A category of editor resources, as the resource server lists it.
 */
public class ISortApi {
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
        return "ISortApi{id=" + id + ", name=" + name + ", type=" + type + "}";
    }
}
