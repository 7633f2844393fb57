// Stand-in for the video engine's (com.alvaza) content an effect draws from: a layer of the given
// size that can draw itself (and, when primary, itself through a mesh).
package content;

import com.alvaza.graphics.Canvas;
import com.alvaza.graphics.Paint;

public class RenderContent {
    /** Whether this is the layer's own content (and so can be drawn through a mesh). */
    public boolean primary = true;
    private final RenderContent mParent;
    private final int mWidth;
    private final int mHeight;

    public RenderContent(int width, int height) {
        mParent = null;
        mWidth = width;
        mHeight = height;
    }

    /** Content of the same size as parent, standing in for it. */
    public RenderContent(RenderContent parent) {
        mParent = parent;
        mWidth = parent.getWidth();
        mHeight = parent.getHeight();
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** Gets the content ready to draw; sticky keeps it for the next frame. */
    public void prepare(boolean sticky) {
        if (mParent != null) {
            mParent.prepare(sticky);
        }
    }

    public boolean draw(Canvas canvas, Paint paint) {
        return false;
    }

    public boolean supportsMesh() {
        return primary;
    }

    /** Draws the content warped onto a meshWidth x meshHeight grid of vertices (x, y pairs). */
    public boolean drawMesh(Canvas canvas, int meshWidth, int meshHeight, float[] vertices, Paint paint) {
        return false;
    }

    public void release() {
    }
}
