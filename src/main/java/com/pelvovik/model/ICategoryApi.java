/*
 * Holds one entry of a resource list: id, zip address, name, cover, and the local path set once
 * the file is on the device. Implementing IApiInfo lets the local path be read without knowing the
 * concrete type.
 */
package com.pelvovik.model;

/**
 * An item of a generic resource list (e.g. a particle): its id, file and name, and once
 * downloaded, its local file.
 */
public class ICategoryApi implements IApiInfo {
    private String id;
    private String file;
    private String name;
    private String cover;
    /**
     * Null until setLocalPath is called.
     */
    private String localPath;

    /**
     * @param id   its id ("-1" marks the "none" entry)
     * @param file address of its zip
     * @param name display name
     */
    public ICategoryApi(String id, String file, String name) {
        this.id = id;
        this.file = file;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
