/*
 * Holds one entry of the mask picker: the name shown, a drawable resource for its icon, and the
 * MaskRender that draws and edits the shape, all fixed at construction.
 */
package com.pelvovik.model;

import com.pelvovik.ui.mask.MaskRender;

/**
 * A mask shape of the mask list: its name, icon and the render that draws and edits it (null for
 * "no mask").
 */
public class MaskInfo {
    private final String name;
    private final int drawable;
    private final MaskRender maskRender;

    public MaskInfo(String name, int drawable, MaskRender maskRender) {
        this.name = name;
        this.drawable = drawable;
        this.maskRender = maskRender;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }

    public MaskRender getMaskRender() {
        return maskRender;
    }
}
