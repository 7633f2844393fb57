/*
 * Draws the swatches of a fixed colour table in one row, one square cell per swatch, and maps the
 * x of a touch to a cell index. A change of index repaints the view and tells the listener.
 * setSelectColor selects by colour instead, without telling the listener, and returns a scroll
 * position to the caller.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;

/**
 * A row of colour swatches (it sits in a horizontal scroll view). Touching or dragging along the
 * row picks the swatch under the finger; the first swatch is "no colour" (transparent).
 */
public class ColorDragView extends View {

    /** Hears the picked colour and its swatch index. */
    public interface OnColorChangedListener {
        void onColorChanged(int color, int position);
    }

    private static final int[] COLORS = {
            Color.TRANSPARENT, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF000000, 0xFFE53935, 0xFFFF7043, 0xFFFFA726,
            0xFFFFEB3B, 0xFFC0CA33, 0xFF66BB6A, 0xFF26A69A, 0xFF29B6F6, 0xFF1E88E5, 0xFF3949AB,
            0xFF8E24AA, 0xFFEC407A, 0xFF8D6E63, 0xFF5D4037, 0xFF37474F, 0xFFFFCDD2, 0xFFB2EBF2
    };

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Width of one cell. It is also the view's height unless the layout demands another.
     */
    private final int mItemWidth = CoreUtils.dpToPixel(36);
    private OnColorChangedListener mListener;
    private boolean mShowSelect;
    /**
     * -1 means no swatch is selected. The index is kept even while the ring is hidden.
     */
    private int mSelect = -1;

    public ColorDragView(Context context) {
        this(context, null);
    }

    public ColorDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    /** Whether the picked swatch is ringed. */
    public void setShowSelect(boolean showSelect) {
        mShowSelect = showSelect;
        invalidate();
    }

    /**
     * Selects the swatch of the given colour (none if the colour is not in the row) and returns
     * the scroll offset that brings it into view.
     */
    public int setSelectColor(int color) {
        mSelect = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                mSelect = i;
                break;
            }
        }
        invalidate();
        // Scrolls so the swatch has two cells before it. For example, index 5 gives 3 cell widths,
        // while indices 0 and 1, or an unknown colour, give 0.
        return mSelect < 0 ? 0 : Math.max(0, mSelect * mItemWidth - mItemWidth * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is always every cell laid end to end, whatever the parent offers, so the
        // scroll view has the whole row to scroll.
        setMeasuredDimension(mItemWidth * COLORS.length,
                resolveSize(mItemWidth, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                // Stops the scroll view from taking over the drag, so sliding along the row picks
                // colours rather than scrolling. The hold is released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Picks the cell under the finger, clamped so a drag past either end keeps the first
            // or last swatch. For example, an x of 100 with 36-pixel cells gives index 2.
            int index = Math.max(0, Math.min(COLORS.length - 1, (int) (event.getX() / mItemWidth)));
            // The listener hears only changes, not every move within one cell.
            if (index != mSelect) {
                mSelect = index;
                invalidate();
                if (mListener != null) {
                    mListener.onColorChanged(COLORS[index], index);
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Every event is consumed, so the view keeps the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float radius = mItemWidth * 0.32f;
        for (int i = 0; i < COLORS.length; i++) {
            float cx = i * mItemWidth + mItemWidth / 2f;
            // The transparent swatch is drawn as a white ring with a diagonal slash.
            if (COLORS[i] == Color.TRANSPARENT) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(CoreUtils.dpToPixel(2));
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius, mPaint);
                canvas.drawLine(cx - radius * 0.7f, cy + radius * 0.7f, cx + radius * 0.7f, cy - radius * 0.7f, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(COLORS[i]);
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
            if (mShowSelect && i == mSelect) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(CoreUtils.dpToPixel(2));
                // The selection ring sits 3 dp outside the swatch.
                mPaint.setColor(0xFFFFCC00);
                canvas.drawCircle(cx, cy, radius + CoreUtils.dpToPixel(3), mPaint);
            }
        }
    }
}
