/*
 * Describes a server preset by resource id, name and zip address, all fixed at construction. Only
 * localPath changes; it stays null until setLocalPath records the folder.
 */
package com.pelvovik.model.equalizer;

/**
 * An equalizer preset on the resource server: its zip and, once downloaded, its folder.
 */
public class EqualizerResponse {
    private final String resourceId;
    private final String name;
    private final String file;
    private String localPath;

    public EqualizerResponse(String resourceId, String name, String file) {
        this.resourceId = resourceId;
        this.name = name;
        this.file = file;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }

    public String getFile() {
        return file;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
