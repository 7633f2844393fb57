// Stand-in for the video engine's conversion of a media's volume points into the mixer's volume
// curve.
package com.alvaza.utils.internal;

import android.graphics.PointF;

import java.util.List;

public class MixFactorConverter {
    /**
     * Turns points of (seconds, volume 0..100) into the curve the mixer takes: pairs of
     * (milliseconds, volume). Returns null for no points (a flat volume).
     */
    public static float[] convert(List<PointF> points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        float[] curve = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            curve[i * 2] = Math.round(points.get(i).x * 1000);
            curve[i * 2 + 1] = points.get(i).y;
        }
        return curve;
    }
}
