// Stand-in for the video engine's (com.alvaza) bezier warp mesh: a grid over the Coons patch
// bounded by four cubic curves (each corner with a tangent point along each of its two sides).
package mesh;

import android.graphics.PointF;

public class BezierMesh {
    /** Grid cells per side. */
    public static final int SEGMENTS = 16;
    private final PointF[] mCorners = {new PointF(), new PointF(), new PointF(), new PointF()};
    private final PointF[] mTangents = new PointF[8];
    private final float[] mVertices = new float[(SEGMENTS + 1) * (SEGMENTS + 1) * 2];

    public BezierMesh() {
        for (int i = 0; i < mTangents.length; i++) {
            mTangents[i] = new PointF();
        }
    }

    /** Top left, top right, bottom left, bottom right. */
    public void setCorners(PointF topLeft, PointF topRight, PointF bottomLeft, PointF bottomRight) {
        mCorners[0].set(topLeft);
        mCorners[1].set(topRight);
        mCorners[2].set(bottomLeft);
        mCorners[3].set(bottomRight);
    }

    /**
     * The tangent points of the top left corner (along the top, along the left side), the top
     * right (top, right), the bottom left (bottom, left) and the bottom right (bottom, right).
     */
    public void setTangents(PointF topLeftTop, PointF topLeftLeft, PointF topRightTop, PointF topRightRight,
                            PointF bottomLeftBottom, PointF bottomLeftLeft, PointF bottomRightBottom,
                            PointF bottomRightRight) {
        PointF[] tangents = {topLeftTop, topLeftLeft, topRightTop, topRightRight, bottomLeftBottom, bottomLeftLeft,
                bottomRightBottom, bottomRightRight};
        for (int i = 0; i < tangents.length; i++) {
            mTangents[i].set(tangents[i]);
        }
    }

    public void update() {
        PointF tl = mCorners[0], tr = mCorners[1], bl = mCorners[2], br = mCorners[3];
        int k = 0;
        for (int row = 0; row <= SEGMENTS; row++) {
            float v = row / (float) SEGMENTS;
            for (int col = 0; col <= SEGMENTS; col++) {
                float u = col / (float) SEGMENTS;
                for (int axis = 0; axis < 2; axis++) {
                    float top = cubic(c(tl, axis), c(mTangents[0], axis), c(mTangents[2], axis), c(tr, axis), u);
                    float bottom = cubic(c(bl, axis), c(mTangents[4], axis), c(mTangents[6], axis), c(br, axis), u);
                    float left = cubic(c(tl, axis), c(mTangents[1], axis), c(mTangents[5], axis), c(bl, axis), v);
                    float right = cubic(c(tr, axis), c(mTangents[3], axis), c(mTangents[7], axis), c(br, axis), v);
                    float corners = CornerPinMesh.bilinear(c(tl, axis), c(tr, axis), c(bl, axis), c(br, axis), u, v);
                    mVertices[k++] = (1 - v) * top + v * bottom + (1 - u) * left + u * right - corners;
                }
            }
        }
    }

    private static float c(PointF p, int axis) {
        return axis == 0 ? p.x : p.y;
    }

    private static float cubic(float p0, float p1, float p2, float p3, float t) {
        float s = 1 - t;
        return s * s * s * p0 + 3 * s * s * t * p1 + 3 * s * t * t * p2 + t * t * t * p3;
    }

    public int getMeshWidth() {
        return SEGMENTS;
    }

    public int getMeshHeight() {
        return SEGMENTS;
    }

    public float[] getVertices() {
        return mVertices;
    }
}
