/*
 * Draws a translucent black shade over the whole view, with a hole cut where the media area is and
 * a white frame around that hole. setRect takes the area in screen coordinates. onDraw converts it
 * into view coordinates each time, so the hole stays in place even if the view moves.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * The shade behind the album panel: it darkens the screen except the area where the current
 * media is shown, and frames that area, so the user sees what a picked item will replace.
 */
public class BackgroundView extends View {

    private final Paint mShadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mScreenRect = new Rect();
    /**
     * The media area in this view's coordinates, recomputed on every draw.
     */
    private final Rect mRect = new Rect();
    private final Path mPath = new Path();
    private final int[] mLocation = new int[2];

    public BackgroundView(Context context) {
        this(context, null);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(CoreUtils.dpToPixel(2));
    }

    /** The media area in screen coordinates: left, top, width and height. */
    public void setRect(int x, int y, int width, int height) {
        mScreenRect.set(x, y, x + width, y + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getLocationOnScreen(mLocation);
        mRect.set(mScreenRect);
        // For example, an area at screen (100, 300) in a view placed at screen (0, 80) lands at
        // (100, 220).
        mRect.offset(-mLocation[0], -mLocation[1]);
        mPath.reset();
        // With even-odd filling, the inner rectangle becomes a hole in the outer one, so the area
        // is left unshaded.
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // Until setRect gives a non-empty area, the whole view is shaded and no frame is drawn.
        if (!mRect.isEmpty()) {
            mPath.addRect(mRect.left, mRect.top, mRect.right, mRect.bottom, Path.Direction.CW);
        }
        canvas.drawPath(mPath, mShadePaint);
        if (!mRect.isEmpty()) {
            canvas.drawRect(mRect, mFramePaint);
        }
    }
}
