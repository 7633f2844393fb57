/*
 * Holds a font's server fields, set directly, and checks whether its downloaded file is present.
 */
package com.pelvovik.model;

/**
 * A caption font: its file on the server and, once downloaded, its local file.
 */
public class TtfInfo {
    public String id;
    public String code;
    public String url;
    public String icon;
    public String local_path;

    public boolean isDownloaded() {
        // A folder or a missing path counts as not downloaded.
        return local_path != null && new java.io.File(local_path).isFile();
    }
}
