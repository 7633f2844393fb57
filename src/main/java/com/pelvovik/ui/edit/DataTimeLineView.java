/*
 * Draws, under the main track, a row of bars for picture-in-picture clips and then one thin row
 * per other kind of timed item. Everything is read from the EditDataHandler on each draw and
 * placed by timeToX on the same time-to-pixel scale as the thumbnails. onDraw rebuilds mPipRects
 * in collage-list order, and onTap tests a single tap against those rectangles, so a rectangle's
 * index is the clip's index. Nothing is drawn and touches pass through until setParamHandler has
 * been called, and also while setHide(true) is in force.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvaza.base.lib.utils.CoreUtils;
import com.alvaza.models.EffectInfo;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.model.CollageInfo;
import com.pelvovik.model.FilterInfo;
import com.pelvovik.model.GraffitiInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.model.timedata.TimeDataInfo;
import com.pelvovik.utils.EditValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The overview under the main track while no kind of item is being edited: the
 * picture-in-picture clips as bars (a tap opens the one tapped), and one thin line per kind of
 * other item (captions, stickers, effects and filters, mosaics, doodles) marking where they are.
 */
public class DataTimeLineView extends View {

    /** The editor side of the overview. */
    public interface OnDataTimeLineListener {
        ThumbHorizontalScrollView getScroll();

        /** A picture-in-picture clip was tapped. */
        void onClickPIP(TimeDataInfo info);

        /** A tap elsewhere. */
        void onClick();
    }

    /**
     * One colour per row of getLines, chosen by row index, so a kind keeps its colour even when
     * rows before it are empty; a kind added to getLines needs a colour here too.
     */
    private static final int[] LINE_COLORS = {0xFFC9A227, 0xFFEF8A3C, 0xFFD65C8C, 0xFF8C6BD6, 0xFF49B8B0};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final List<RectF> mPipRects = new ArrayList<>();
    private final int mLineHeight = CoreUtils.dpToPixel(3);
    private final GestureDetector mGestureDetector;
    private OnDataTimeLineListener mListener;
    private EditDataHandler mHandler;
    /**
     * Index in the collage list of the highlighted clip; -1 highlights none.
     */
    private int mIndex = -1;
    private boolean mHide;

    public DataTimeLineView(Context context) {
        this(context, null);
    }

    public DataTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setParamHandler(EditDataHandler handler) {
        mHandler = handler;
    }

    public void setListener(OnDataTimeLineListener listener) {
        mListener = listener;
    }

    /** Marks the picture-in-picture clip at index (-1: none). */
    public void setIndex(int index) {
        mIndex = index;
        invalidate();
    }

    /** Hides the overview (while the main track is trimmed or reordered). */
    public void setHide(boolean hide) {
        mHide = hide;
        invalidate();
    }

    /** The view's width in pixels. */
    public void setWidth(int width) {
        // Does nothing while the view has no layout params, for example before it is added to a
        // parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    /**
     * One thumbnail of THUMB_WIDTH pixels covers ITEM_TIME * 1000 time units, counted from the
     * scroll view's start offset. With a THUMB_WIDTH of 100 and an ITEM_TIME of 2, time 3000 lands
     * 150 px after the offset.
     */
    private float timeToX(float time) {
        return ThumbHorizontalScrollView.getStartOffset(this) + time * EditValueUtils.THUMB_WIDTH / (EditValueUtils.ITEM_TIME * 1000);
    }

    /**
     * Builds five rows in drawing order (captions and templates, stickers, effects and filters,
     * mosaics, doodles), each a list of {start, end} pairs; a row's position picks its colour in
     * LINE_COLORS.
     */
    private List<List<float[]>> getLines() {
        List<List<float[]>> lines = new ArrayList<>();
        List<float[]> words = new ArrayList<>();
        for (WordInfoExt info : mHandler.getWordNewList()) {
            words.add(new float[]{info.getStart(), info.getEnd()});
        }
        for (WordTemplateInfo info : mHandler.getWordTemplateList()) {
            words.add(new float[]{info.getStart(), info.getEnd()});
        }
        lines.add(words);
        List<float[]> stickers = new ArrayList<>();
        for (StickerInfo info : mHandler.getStickerInfo()) {
            stickers.add(new float[]{info.getStart(), info.getEnd()});
        }
        lines.add(stickers);
        List<float[]> effects = new ArrayList<>();
        for (EffectInfo info : mHandler.getEffectList()) {
            // Effect times are multiplied by 1000 to put them in the same unit as the other items'
            // times, which timeToX expects.
            effects.add(new float[]{info.getStartTime() * 1000, info.getEndTime() * 1000});
        }
        for (FilterInfo info : mHandler.getFilterList()) {
            effects.add(new float[]{info.getStartTime(), info.getEndTime()});
        }
        lines.add(effects);
        List<float[]> masks = new ArrayList<>();
        for (MOInfo info : mHandler.getMaskList()) {
            masks.add(new float[]{info.getStart(), info.getEnd()});
        }
        lines.add(masks);
        List<float[]> doodles = new ArrayList<>();
        for (GraffitiInfo info : mHandler.getGraffitiList()) {
            doodles.add(new float[]{info.getStart(), info.getEnd()});
        }
        lines.add(doodles);
        return lines;
    }

    private void onTap(float x, float y) {
        if (mListener == null || mHandler == null) {
            return;
        }
        // mPipRects was filled by the last onDraw in collage order; the loop is bounded by both
        // lists in case the collage list changed size since that draw.
        List<CollageInfo> collages = mHandler.getCollageList();
        for (int i = 0; i < mPipRects.size() && i < collages.size(); i++) {
            if (mPipRects.get(i).contains(x, y)) {
                CollageInfo info = collages.get(i);
                ThumbHorizontalScrollView scroll = mListener.getScroll();
                // The tapped clip is highlighted before the listener hears of it.
                setIndex(i);
                // The supplier reads the scroll view's progress each time it is asked and gives 0
                // when the listener has no scroll view; start and end are truncated to int.
                mListener.onClickPIP(new TimeDataInfo<>(mHandler, () -> scroll != null ? scroll.getProgress() : 0,
                        TimeDataInfo.TYPE_PIP, i, info, (int) info.getStart(), (int) info.getEnd()));
                return;
            }
        }
        // Any tap that misses every clip bar, including taps on the line rows.
        mListener.onClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches reach views behind this one while hidden or without data.
        // Otherwise every event is consumed, so the GestureDetector sees the whole sequence from
        // ACTION_DOWN, which it needs to report a single tap.
        if (mHide || mHandler == null) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared before the early return so that a hidden view keeps no tappable bars from an
        // earlier draw.
        mPipRects.clear();
        if (mHide || mHandler == null) {
            return;
        }
        float gap = CoreUtils.dpToPixel(2);
        float top = 0;
        List<CollageInfo> collages = mHandler.getCollageList();
        // The clip row takes at most half the view's height, leaving room for the line rows.
        float pipHeight = Math.min(EditValueUtils.PIP_HEIGHT, getHeight() / 2f);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < collages.size(); i++) {
            CollageInfo info = collages.get(i);
            RectF rect = new RectF(timeToX(info.getStart()), top + gap, timeToX(info.getEnd()), top + pipHeight - gap);
            mPipRects.add(rect);
            mPaint.setColor(i == mIndex ? 0xFF7FAEFF : 0xFF4F8DF5);
            canvas.drawRoundRect(rect, gap * 2, gap * 2, mPaint);
        }
        // The clip row takes vertical space only when there is at least one clip.
        if (!collages.isEmpty()) {
            top += pipHeight;
        }
        List<List<float[]>> lines = getLines();
        for (int i = 0; i < lines.size(); i++) {
            // An empty kind is skipped without advancing top, so the rows that are drawn pack
            // together.
            if (lines.get(i).isEmpty()) {
                continue;
            }
            mPaint.setColor(LINE_COLORS[i]);
            for (float[] range : lines.get(i)) {
                mRect.set(timeToX(range[0]), top + gap, timeToX(range[1]), top + gap + mLineHeight);
                canvas.drawRoundRect(mRect, mLineHeight / 2f, mLineHeight / 2f, mPaint);
            }
            top += mLineHeight + gap;
        }
    }
}
