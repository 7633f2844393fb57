/*
 * Pairs a cover with a name for a list entry; cover and name never change after construction, and
 * the id is 0 until setId gives one.
 */
package com.pelvovik.model;

/**
 * An entry of a small picture list: its cover (an address, or a drawable id as text) and name.
 */
public class CoverInfo {
    private final String cover;
    private final String name;
    private long id;

    public CoverInfo(String cover, String name) {
        this.cover = cover;
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
