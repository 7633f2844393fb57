/*
 * Records the editor's view of a special effect placed on the timeline, as a mutable holder filled
 * through setters or the four-argument constructor. copy gives a tag of its own with every field
 * carried over, so one effect's tag can be edited without changing another's.
 */
package com.pelvovik.model;

/**
 * What the editor keeps with a special effect on the timeline (in the engine effect's tag): its
 * file, name, kind, category and resource, and the picture-in-picture item it belongs to.
 */
public class EffectsTag {
    private String url;
    private String name;
    private String effectType;
    private int nId;
    private String category;
    private String resourceId;
    private String dataId;
    private String localPath;
    private long pipId;
    private int duration;

    /**
     * Leaves every string null and every number 0, so pipId starts as 0.
     */
    public EffectsTag() {
    }

    /**
     * @param url        address of the effect's zip
     * @param name       display name
     * @param effectType kind of effect
     * @param nId        the editor's id for the item
     */
    public EffectsTag(String url, String name, String effectType, int nId) {
        this.url = url;
        this.name = name;
        this.effectType = effectType;
        // Sets only four fields; category, resource, data id, folder, pip id and duration are set
        // afterwards.
        this.nId = nId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public int getNId() {
        return nId;
    }

    public void setNId(int nId) {
        this.nId = nId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * The int form keeps the decimal text, so 7 is stored and returned as "7". Both overloads
     * write the same field, and the last call wins.
     */
    public void setDataId(int dataId) {
        this.dataId = String.valueOf(dataId);
    }

    /** Folder of the unpacked effect. */
    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** Id of the picture-in-picture item the effect applies to, 0 for the main video. */
    public long getPipId() {
        return pipId;
    }

    public void setPipId(long pipId) {
        this.pipId = pipId;
    }

    /** Length of the effect, in milliseconds. */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public EffectsTag copy() {
        // Starts from the four constructor fields and copies the other six by hand; a new field
        // must be added here too, or copies will lose it.
        EffectsTag tag = new EffectsTag(url, name, effectType, nId);
        tag.category = category;
        tag.resourceId = resourceId;
        tag.dataId = dataId;
        tag.localPath = localPath;
        tag.pipId = pipId;
        tag.duration = duration;
        return tag;
    }
}
