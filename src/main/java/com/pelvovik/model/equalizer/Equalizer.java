/*
 * Holds one preset as read from its config, plus the folder and resource id, which are set
 * afterwards through setters. name has no setter; onCopy sets it on copies.
 */
package com.pelvovik.model.equalizer;

/**
 * An equalizer preset as its config.json gives it: a name and its bands, with the folder and
 * resource it came from.
 */
public class Equalizer {
    private String name;
    private EqualizerItem[] eq;
    private String localPath;
    private String resourceId;

    public String getName() {
        return name;
    }

    public EqualizerItem[] getEq() {
        return eq;
    }

    public void setEq(EqualizerItem[] eq) {
        this.eq = eq;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /** A copy with bands of its own. */
    public Equalizer onCopy() {
        Equalizer copy = new Equalizer();
        copy.name = name;
        copy.localPath = localPath;
        copy.resourceId = resourceId;
        // A null band array stays null. Otherwise the copy gets a new array of new items with the
        // same frequency and gain, and null entries stay null, so setEq or replacing an entry on
        // one preset does not affect the other.
        if (eq != null) {
            copy.eq = new EqualizerItem[eq.length];
            for (int i = 0; i < eq.length; i++) {
                copy.eq[i] = eq[i] == null ? null : new EqualizerItem(eq[i].getFrequency(), eq[i].getGain());
            }
        }
        return copy;
    }
}
