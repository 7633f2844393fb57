/*
 * Draws a thumbnail that follows the finger across the whole view while an album item is dragged,
 * and reports where it was released. setItem starts a drag and places the thumbnail over the item.
 * onTouchEvent then moves the thumbnail on every event. On release or cancel it clears the item
 * and hands the result to the listener. onDraw paints the optional dashed preview frame and then
 * the thumbnail. Touch and item positions arrive in screen coordinates and are turned into view
 * coordinates with getLocationOnScreen, so setPipMediaRect must also be given screen coordinates.
 * While no item is set, the view neither draws nor takes touches.
 */
package com.pelvovik.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.cache.GalleryImageFetcher;
import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.model.ImageItem;
import com.pelvovik.ui.edit.ThumbLoader;

/**
 * The layer over the editor while an album item is dragged out of the album: the item's
 * thumbnail follows the finger. Dropped on the preview it becomes a picture-in-picture clip (or
 * the first clip when the edit is empty), dropped below the preview (on the timeline) a new
 * scene; dropped anywhere else it is dropped.
 */
public class DragLibraryView extends View {

    /** Hears the drop: the item (null: dropped nowhere) and whether it goes picture-in-picture. */
    public interface ItemOnClickListener {
        void onUp(ImageItem item, boolean isPip);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The preview in screen coordinates. It stays empty until setPipMediaRect is called, and while
     * it is empty neither a drop on the preview nor a drop below it is recognised.
     */
    private final Rect mPipRect = new Rect();
    private final RectF mThumbRect = new RectF();
    /**
     * Scratch copy of mPipRect, shifted into this view's coordinates for drawing.
     */
    private final Rect mLocalPip = new Rect();
    private final int[] mLocation = new int[2];
    private ItemOnClickListener mListener;
    private GalleryImageFetcher mImageFetcher;
    private ImageItem mItem;
    private boolean mDrawPip;
    /**
     * Centre of the thumbnail in view coordinates; -1 until a drag places it.
     */
    private float mX = -1;
    private float mY = -1;

    public DragLibraryView(Context context) {
        this(context, null);
    }

    public DragLibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(CoreUtils.dpToPixel(2));
        mFramePaint.setColor(0xFFFFCC00);
        mFramePaint.setPathEffect(new DashPathEffect(new float[]{CoreUtils.dpToPixel(6), CoreUtils.dpToPixel(4)}, 0));
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        mListener = listener;
    }

    /** The album's thumbnail loader; the dragged thumbnail takes its size. */
    public void setGalleryImageFetcher(GalleryImageFetcher imageFetcher) {
        mImageFetcher = imageFetcher;
    }

    /** The preview's area on the screen: left, top, width and height. */
    public void setPipMediaRect(int x, int y, int width, int height) {
        mPipRect.set(x, y, x + width, y + height);
        invalidate();
    }

    /** Whether a drop on the preview adds a picture-in-picture clip (the edit has clips). */
    public void setDrawPip(boolean drawPip) {
        mDrawPip = drawPip;
        invalidate();
    }

    /** Starts dragging the item from its place on the screen (pos: its left and top). */
    public void setItem(ImageItem item, int[] pos) {
        mItem = item;
        mDrawPip = false;
        // pos is the item's top-left on screen, and adding half the thumbnail size puts the centre
        // over the item. For example, pos (100, 400), this view at (0, 80) and a 72-pixel
        // thumbnail give the centre (136, 356).
        if (pos != null && pos.length >= 2) {
            getLocationOnScreen(mLocation);
            mX = pos[0] - mLocation[0] + getThumbSize() / 2f;
            mY = pos[1] - mLocation[1] + getThumbSize() / 2f;
        }
        invalidate();
    }

    /**
     * Thumbnail side in pixels: the fetcher's image width when the fetcher is set and that width
     * is positive, otherwise 72 dp.
     */
    private int getThumbSize() {
        return mImageFetcher != null && mImageFetcher.getImageWidth() > 0 ? mImageFetcher.getImageWidth() : CoreUtils.dpToPixel(72);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItem == null) {
            return false;
        }
        // Read again on every event because raw coordinates are screen-based and the view's place
        // on screen may change.
        getLocationOnScreen(mLocation);
        mX = event.getRawX() - mLocation[0];
        mY = event.getRawY() - mLocation[1];
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The item is cleared before the listener runs, so a setItem call made from inside the
            // listener is not overwritten.
            ImageItem item = mItem;
            mItem = null;
            // Both tests use raw screen coordinates, like mPipRect. Rect.contains excludes the
            // bottom edge and belowPreview needs y greater than it, so a release exactly on the
            // bottom edge counts as neither.
            boolean onPreview = mPipRect.contains((int) event.getRawX(), (int) event.getRawY());
            boolean belowPreview = !mPipRect.isEmpty() && event.getRawY() > mPipRect.bottom;
            if (mListener != null) {
                // Only ACTION_UP can add the item; a cancel always reports null. On the preview
                // the listener gets mDrawPip, so while it is false the item is not added
                // picture-in-picture.
                if (action == MotionEvent.ACTION_UP && onPreview) {
                    mListener.onUp(item, mDrawPip);
                } else if (action == MotionEvent.ACTION_UP && belowPreview) {
                    mListener.onUp(item, false);
                } else {
                    mListener.onUp(null, false);
                }
            }
        }
        invalidate();
        // Returns true even for the release, so the whole gesture stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItem == null) {
            return;
        }
        getLocationOnScreen(mLocation);
        // The frame is drawn only while mDrawPip is set, and the tinted fill appears only while
        // the thumbnail centre is inside the preview.
        if (mDrawPip && !mPipRect.isEmpty()) {
            mLocalPip.set(mPipRect);
            mLocalPip.offset(-mLocation[0], -mLocation[1]);
            if (mLocalPip.contains((int) mX, (int) mY)) {
                mPaint.setColor(0x33FFCC00);
                canvas.drawRect(mLocalPip, mPaint);
            }
            canvas.drawRect(mLocalPip, mFramePaint);
        }
        float half = getThumbSize() / 2f;
        mThumbRect.set(mX - half, mY - half, mX + half, mY + half);
        // When no bitmap is returned, the translucent white square below is drawn in its place.
        Bitmap thumb = ThumbLoader.get(mItem.image.getDataPath(), mItem.image.isVideo(), 0, getThumbSize(), this::invalidate);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(200);
        if (thumb != null) {
            canvas.drawBitmap(thumb, null, mThumbRect, mPaint);
        } else {
            canvas.drawRect(mThumbRect, mPaint);
        }
        // Resets the shared paint's alpha after the thumbnail.
        mPaint.setAlpha(255);
    }
}
