/*
 * Value holder for a word-art style. Id, name, zip address and cover are fixed, and localPath can
 * be set after unpacking. copy makes a new Flower with the same five values, which
 * WordInfoExt.copy uses so that each caption holds its own instance.
 */
package com.pelvovik.model.flower;

/**
 * A word-art ("flower") style: its zip on the server and the folder it unpacks into.
 */
public class Flower {
    private String id;
    private String name;
    private String url;
    private String cover;
    private String localPath;

    public Flower(String id, String name, String url, String cover, String localPath) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.cover = cover;
        this.localPath = localPath;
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

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public Flower copy() {
        return new Flower(id, name, url, cover, localPath);
    }

    @Override
    public String toString() {
        // Leaves out cover and localPath.
        return "Flower{id=" + id + ", name=" + name + ", url=" + url + "}";
    }
}
