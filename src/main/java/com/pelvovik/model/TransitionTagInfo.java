/*
 * A plain holder of three strings that the editor attaches to a transition. Every field starts
 * null, and nothing is checked when a field is set.
 */
package com.pelvovik.model;

/**
 * What the editor keeps with a transition (in its tag): the category and resource it came from and
 * its file or title.
 */
public class TransitionTagInfo {
    private String sortId;
    private String resourceId;
    private String path;

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
