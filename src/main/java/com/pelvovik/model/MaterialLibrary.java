/*
 * Holds the name, clip address and cover of one stock clip, all fixed at construction.
 */
package com.pelvovik.model;

/**
 * A clip of the material library (stock videos) on the resource server.
 */
public class MaterialLibrary {
    private final String name;
    private final String url;
    private final String cover;

    /**
     * @param url address of the clip
     */
    public MaterialLibrary(String name, String url, String cover) {
        this.name = name;
        this.url = url;
        this.cover = cover;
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
}
