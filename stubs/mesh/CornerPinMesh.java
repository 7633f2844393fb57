// Stand-in for the video engine's (com.alvaza) corner-pin mesh: a grid spanning four corners,
// interpolated bilinearly.
package mesh;

import android.graphics.PointF;

public class CornerPinMesh {
    /** Grid cells per side. */
    public static final int SEGMENTS = 16;
    private final PointF[] mCorners = {new PointF(), new PointF(), new PointF(), new PointF()};
    private final float[] mVertices = new float[(SEGMENTS + 1) * (SEGMENTS + 1) * 2];

    /** Upper left, upper right, lower left, lower right. */
    public void setCorners(PointF upperLeft, PointF upperRight, PointF lowerLeft, PointF lowerRight) {
        mCorners[0].set(upperLeft);
        mCorners[1].set(upperRight);
        mCorners[2].set(lowerLeft);
        mCorners[3].set(lowerRight);
    }

    public void update() {
        int k = 0;
        for (int row = 0; row <= SEGMENTS; row++) {
            float v = row / (float) SEGMENTS;
            for (int col = 0; col <= SEGMENTS; col++) {
                float u = col / (float) SEGMENTS;
                mVertices[k++] = bilinear(mCorners[0].x, mCorners[1].x, mCorners[2].x, mCorners[3].x, u, v);
                mVertices[k++] = bilinear(mCorners[0].y, mCorners[1].y, mCorners[2].y, mCorners[3].y, u, v);
            }
        }
    }

    static float bilinear(float ul, float ur, float ll, float lr, float u, float v) {
        return (1 - v) * ((1 - u) * ul + u * ur) + v * ((1 - u) * ll + u * lr);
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
