// Stand-in for the video engine's (com.alvaza) blurs: gaussian (drawn with the platform's blur
// mask), motion, mosaic and radial (kept, not drawn).
package com.alvaza.graphics;

public class BlurMaskFilter extends MaskFilter {
    public enum Blur {
        NORMAL
    }

    public final float radius;
    public final float angle;
    public final boolean inverted;
    public final float x;
    public final float y;

    /** A gaussian blur of the given radius. */
    public BlurMaskFilter(float radius, Blur blur) {
        this(radius, 0, false, 0, 0);
    }

    /** A motion blur: skew (angle) and length in pixels. */
    public BlurMaskFilter(float angle, int length) {
        this(length, angle, false, 0, 0);
    }

    /** A mosaic of blocks sizeX by sizeY pixels. */
    public BlurMaskFilter(boolean inverted, float sizeX, float sizeY) {
        this(0, 0, inverted, sizeX, sizeY);
    }

    /** A radial blur around the centre (cx, cy), as fractions of the content. */
    public BlurMaskFilter(float radius, boolean inverted, float cx, float cy) {
        this(radius, 0, inverted, cx, cy);
    }

    private BlurMaskFilter(float radius, float angle, boolean inverted, float x, float y) {
        this.radius = radius;
        this.angle = angle;
        this.inverted = inverted;
        this.x = x;
        this.y = y;
    }

    @Override
    android.graphics.MaskFilter toAndroid() {
        return radius > 0 && angle == 0 && x == 0 && y == 0
                ? new android.graphics.BlurMaskFilter(radius, android.graphics.BlurMaskFilter.Blur.NORMAL) : null;
    }
}
