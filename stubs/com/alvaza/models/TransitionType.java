// Stand-in for the video engine's (com.alvaza) kinds of transition between two scenes.
package com.alvaza.models;

public enum TransitionType {
    /** No transition: a hard cut. */
    TRANSITION_NULL,
    /** A shader transition read from a file. */
    TRANSITION_GLSL,
    /** A wipe driven by a grey-scale picture read from a file. */
    TRANSITION_GRAY
}
