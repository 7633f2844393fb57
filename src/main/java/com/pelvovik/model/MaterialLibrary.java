package com.pelvovik.model;

/**
 * A clip of the material library (stock videos) on the resource server.
 */
public class MaterialLibrary {
    private final String id;
    private final String name;
    private final String url;
    private final String cover;
    private final long duration;

    /**
     * @param url      address of the clip
     * @param duration its length in milliseconds
     */
    public MaterialLibrary(String id, String name, String url, String cover, long duration) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.cover = cover;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public long getDuration() {
        return duration;
    }
}
