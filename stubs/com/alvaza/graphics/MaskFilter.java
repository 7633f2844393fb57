// Stand-in for the video engine's (com.alvaza) mask filters: what a Paint applies to the alpha of
// what it draws. Those without a platform equivalent are kept, not drawn.
package com.alvaza.graphics;

public abstract class MaskFilter {
    /** The platform filter that draws the same, or null when there is none. */
    android.graphics.MaskFilter toAndroid() {
        return null;
    }
}
