/*
 * Describes one transition and answers whether its files are on disk. The server fields are fixed
 * at construction, while the local folder, type, resource and category are set later. setJson must
 * run after the folder is unpacked, because isJson only returns what setJson last found.
 */
package com.pelvovik.model;

import android.content.Context;

import com.pelvovik.utils.Utils;

import java.io.File;

/**
 * A transition from the resource server (or bundled): its zip, cover and name, and the folder it
 * unpacks into. A built-in transition has an engine type and needs no file.
 */
public class TransitionInfo {
    /**
     * Name of the description file looked for inside the unpacked folder.
     */
    private static final String CONFIG = "config.json";

    private final int id;
    private final String url;
    private final String cover;
    private final String name;
    private String localPath;
    private final long updatetime;
    private String type;
    private String resourceId;
    private String category;
    private boolean json;

    /**
     * @param url        address of its zip
     * @param cover      address of its cover
     * @param name       display name
     * @param localPath  folder it unpacks into
     * @param updatetime last change on the server
     */
    public TransitionInfo(String url, String cover, String name, String localPath, long updatetime) {
        // Each instance takes its id from Utils.getId(), not from the server.
        this.id = Utils.getId();
        this.url = url;
        this.cover = cover;
        this.name = name;
        this.localPath = localPath;
        this.updatetime = updatetime;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    /** Engine type of a built-in transition, null for one made from a file. */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** Whether it ships with the app (an asset), so nothing needs downloading. */
    public boolean isBuiltIn() {
        // Decided only by the address prefix; a null url counts as not built in.
        return url != null && url.startsWith("asset://");
    }

    public boolean isExistFile(Context context) {
        // True when the path exists, whether it is a file or a folder.
        return localPath != null && new File(localPath).exists();
    }

    /** Notes whether the unpacked folder describes the transition in a config.json. */
    public void setJson() {
        // Caches the result. It is false when no folder is set, or when config.json is missing or
        // is not a regular file.
        json = localPath != null && new File(localPath, CONFIG).isFile();
    }

    public boolean isJson() {
        // False until setJson has run.
        return json;
    }
}
