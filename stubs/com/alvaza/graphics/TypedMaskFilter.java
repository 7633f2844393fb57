// Stand-in for the video engine's (com.alvaza) typed mask filters (e.g. chroma keys): a filter
// type and its settings, kept, not drawn.
package com.alvaza.graphics;

public class TypedMaskFilter extends MaskFilter {
    public final int type;
    public final float[] params;

    public TypedMaskFilter(int type) {
        this(type, new float[0]);
    }

    public TypedMaskFilter(int type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
