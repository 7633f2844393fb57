// Stand-in for the video engine's (com.alvaza) canvas, drawing into a BitmapEx with
// android.graphics.Canvas.
package com.alvaza.graphics;

public class Canvas {
    private final BitmapEx mBitmap;
    final android.graphics.Canvas mCanvas;

    public Canvas(BitmapEx bitmap) {
        mBitmap = bitmap;
        mCanvas = new android.graphics.Canvas(bitmap.getBitmap());
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    public int getHeight() {
        return mBitmap.getHeight();
    }

    public void drawBitmap(BitmapEx bitmap, int left, int top, Paint paint) {
        mCanvas.drawBitmap(bitmap.getBitmap(), left, top, paint == null ? null : paint.mPaint);
    }

    /** Draws what the node recorded, with the node's layer paint. */
    public void drawNode(RenderNode node) {
        drawNode(node, node.getLayerPaint());
    }

    public void drawNode(RenderNode node, Paint paint) {
        BitmapEx content = node.getContent();
        if (content != null && !content.isRecycled()) {
            drawBitmap(content, 0, 0, paint);
        }
    }
}
