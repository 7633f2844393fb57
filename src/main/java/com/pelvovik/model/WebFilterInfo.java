/*
 * Describes one downloadable filter from the resource server. It is built with its id, name, file
 * address, cover, category and resource id, and hands them to callers through IApiInfo and plain
 * getters. The only state that changes is localPath, which stays null until setLocalPath records
 * the downloaded file.
 */
package com.pelvovik.model;

/**
 * A lookup filter from the resource server; once downloaded it has a local file.
 */
public class WebFilterInfo implements IApiInfo {
    private int id;
    private String name;
    private String url;
    private String cover;
    private String category;
    private String resourceId;
    private String localPath;

    /**
     * @param url address of the filter file
     */
    public WebFilterInfo(int id, String name, String url, String cover, String category, String resourceId) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.cover = cover;
        this.category = category;
        this.resourceId = resourceId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /** The filter file's address, as for {@link #getUrl()}. */
    public String getFile() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getCategory() {
        return category;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Override
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public String toString() {
        // Prints only id, name, url and localPath; cover, category and resourceId are left out.
        return "WebFilterInfo{id=" + id + ", name=" + name + ", url=" + url + ", localPath=" + localPath + "}";
    }
}
