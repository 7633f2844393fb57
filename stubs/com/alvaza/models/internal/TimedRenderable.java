// Stand-in for the video engine's piece of the timeline that draws itself: where it sits on the
// timeline, in seconds, and its drawing at a point of its own progress.
package com.alvaza.models.internal;

import com.alvaza.graphics.Canvas;

public interface TimedRenderable {
    float getStartTime();

    float getEndTime();

    float getDuration();

    /** Draws the piece at progress into canvas. */
    void render(Canvas canvas, float progress);
}
