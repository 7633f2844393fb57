// Stand-in for the video engine's (com.alvaza) render node: an offscreen layer that is drawn into
// (start .. end) and then drawn onto another canvas with its layer paint.
package com.alvaza.graphics;

public class RenderNode {
    private final String mName;
    private BitmapEx mContent;
    private Paint mLayerPaint;

    private RenderNode(String name) {
        mName = name;
    }

    public static RenderNode create(String name) {
        return new RenderNode(name);
    }

    public String getName() {
        return mName;
    }

    /** A canvas over a fresh, empty layer of the given size. */
    public Canvas start(int width, int height) {
        if (mContent == null || mContent.getWidth() != width || mContent.getHeight() != height) {
            destroy();
            mContent = BitmapEx.createBitmap(width, height, BitmapEx.Config.ARGB_8888);
        } else {
            mContent.getBitmap().eraseColor(0);
        }
        return new Canvas(mContent);
    }

    /** Ends the drawing that start began; the layer keeps what was drawn. */
    public void end(Canvas canvas) {
    }

    BitmapEx getContent() {
        return mContent;
    }

    public Paint getLayerPaint() {
        return mLayerPaint;
    }

    public void setLayerPaint(Paint paint) {
        mLayerPaint = paint;
    }

    public void destroy() {
        if (mContent != null && !mContent.isRecycled()) {
            mContent.recycle();
        }
        mContent = null;
    }
}
