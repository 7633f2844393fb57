// Stand-in for the video engine's (com.alvaza) time effects of a special effect on the timeline.
package com.alvaza.models;

public enum EffectType {
    /** No time effect: the range plays at normal speed. */
    NONE,
    /** The range plays in slow motion. */
    SLOW,
    /** The range plays twice over. */
    REPEAT
}
