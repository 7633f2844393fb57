/*
 * Holds one special effect as it is filled in step by step: the constructor takes the five
 * server-list fields, which never change afterwards, and setters add the rest as they become
 * known. Until they are set, id, category, resourceId, localPath and freeZePath stay null, and
 * coreFilterId, duration and color stay 0.
 */
package com.pelvovik.model;

/**
 * A special effect from the resource server; once downloaded and registered it has a local
 * folder and an engine effect id.
 */
public class EffectFilterInfo {
    private String id;
    private String name;
    private String url;
    private String file;
    /**
     * Kept as given; the class never compares or changes it.
     */
    private long updatetime;
    private String type;
    private String category;
    private String resourceId;
    private String localPath;
    private String freeZePath;
    private int coreFilterId;
    private int duration;
    private int color;

    /**
     * @param name       display name
     * @param url        address of its cover image
     * @param file       address of its zip
     * @param updatetime last change on the server
     * @param type       kind of effect
     */
    public EffectFilterInfo(String name, String url, String file, long updatetime, String type) {
        this.name = name;
        this.url = url;
        this.file = file;
        this.updatetime = updatetime;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFreeZePath() {
        return freeZePath;
    }

    public void setFreeZePath(String freeZePath) {
        this.freeZePath = freeZePath;
    }

    public int getCoreFilterId() {
        return coreFilterId;
    }

    public void setCoreFilterId(int coreFilterId) {
        this.coreFilterId = coreFilterId;
    }

    /** Length of the effect, in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public String toString() {
        // Gives only id, name, zip address and local folder, e.g. EffectFilterInfo{id=null,
        // name=Glow, file=..., localPath=null} before download.
        return "EffectFilterInfo{id=" + id + ", name=" + name + ", file=" + file + ", localPath=" + localPath + "}";
    }
}
