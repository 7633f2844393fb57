/*
 * Draws the music and sound entries from EditDataHandler as bars on a time axis matched to the
 * thumbnail scroller, packing overlapping entries into rows. setListener registers a position
 * callback through the listener, and that callback stores the play position and redraws. release
 * must be called to unregister before the view is dropped. Touches report each down to the
 * listener and a single tap as a click. Every frame rebuilds the list and the row layout from the
 * handler, so no bar positions are kept between draws.
 */
package com.pelvovik.ui.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alvaza.base.lib.utils.CoreUtils;
import com.pelvovik.handler.edit.EditDataHandler;
import com.pelvovik.listener.PreviewPositionListener;
import com.pelvovik.model.SoundInfo;
import com.pelvovik.utils.EditValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio track under the main track: the background music and the sound effects and
 * recordings as named bars over their time ranges, each on a row where it overlaps no other;
 * the bar under the play position is lit. A tap opens the audio menu.
 */
public class AudioView extends View {

    /** The editor side of the audio track. */
    public interface OnAudioListener {
        void onClick();

        ThumbHorizontalScrollView getScroll();

        void onDown();

        void registerPositionListener(PreviewPositionListener positionListener);

        void unregisterPositionListener(PreviewPositionListener positionListener);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final GestureDetector mGestureDetector;
    /**
     * Held in a field so the same instance is used to register and to unregister.
     */
    private final PreviewPositionListener mPositionListener = this::onPosition;
    private OnAudioListener mListener;
    private EditDataHandler mHandler;
    private int mOffsetLeft;
    private int mPosition;

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(CoreUtils.dpToPixel(10));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mListener != null) {
                    mListener.onClick();
                }
                return true;
            }
        });
    }

    public void setParamHandler(EditDataHandler handler) {
        mHandler = handler;
    }

    public void setListener(OnAudioListener listener) {
        // Unregisters from the old listener first, so switching listeners never leaves two
        // registrations.
        release();
        mListener = listener;
        if (listener != null) {
            listener.registerPositionListener(mPositionListener);
        }
    }

    /** Shifts the bars left by offset pixels (while a clip of the main track is trimmed). */
    public void setOffsetLeft(int offset) {
        mOffsetLeft = offset;
        invalidate();
    }

    /** Stops following the play position. */
    public void release() {
        if (mListener != null) {
            mListener.unregisterPositionListener(mPositionListener);
        }
    }

    private void onPosition(int position) {
        mPosition = position;
        // While the view is hidden the position is still stored but not redrawn; the next draw
        // uses the latest value.
        if (getVisibility() == VISIBLE) {
            invalidate();
        }
    }

    /**
     * Music first, then the other audio, each in the handler's order; the row packing in onDraw
     * depends on this order.
     */
    private List<SoundInfo> getSounds() {
        List<SoundInfo> sounds = new ArrayList<>();
        if (mHandler != null) {
            sounds.addAll(mHandler.getMusicInfoList());
            sounds.addAll(mHandler.getAudios());
        }
        return sounds;
    }

    private float timeToX(int time) {
        // Maps time as time * THUMB_WIDTH / (ITEM_TIME * 1000), so ITEM_TIME * 1000 time units
        // span one thumbnail width. The scroller's start offset comes first, and the trim offset
        // is then taken away.
        return ThumbHorizontalScrollView.getStartOffset(this) - mOffsetLeft
                + time * EditValueUtils.THUMB_WIDTH / (EditValueUtils.ITEM_TIME * 1000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onDown fires on every down before the gesture detector sees it. Returning true keeps the
        // later events coming, so the detector can recognise the tap.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            mListener.onDown();
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<SoundInfo> sounds = getSounds();
        float rowHeight = Math.min(EditValueUtils.PIP_HEIGHT, getHeight());
        float gap = CoreUtils.dpToPixel(2);
        // The number of rows that fit the height, at least one. An entry that needs more rows than
        // that is drawn on the last row, over whatever is already there.
        int rows = Math.max(1, (int) (getHeight() / rowHeight));
        List<int[]> rowEnds = new ArrayList<>();
        for (SoundInfo sound : sounds) {
            int row = 0;
            // Finds the first row whose last end is at or before this start. With entries 0-5000,
            // 3000-8000 and 6000-9000, the first goes to row 0. The second goes to row 1, because
            // 5000 > 3000. The third goes back to row 0, because 5000 <= 6000.
            while (row < rowEnds.size() && rowEnds.get(row)[0] > sound.getStart()) {
                row++;
            }
            if (row == rowEnds.size()) {
                rowEnds.add(new int[]{sound.getEnd()});
            } else {
                rowEnds.get(row)[0] = sound.getEnd();
            }
            row = Math.min(row, rows - 1);
            mRect.set(timeToX(sound.getStart()), row * rowHeight + gap, timeToX(sound.getEnd()), (row + 1) * rowHeight - gap);
            // Inclusive at both ends, so at a point where one entry ends and the next starts, both
            // are lit.
            boolean playing = mPosition >= sound.getStart() && mPosition <= sound.getEnd();
            mPaint.setColor(playing ? 0xFF3DD68C : 0xFF2EAE6E);
            canvas.drawRoundRect(mRect, gap * 2, gap * 2, mPaint);
            if (!TextUtils.isEmpty(sound.getName())) {
                canvas.save();
                // Clipping keeps a long name inside its bar, and save/restore drops the clip
                // before the next bar.
                canvas.clipRect(mRect);
                // Offsetting the baseline by half of descent plus ascent centres the text
                // vertically in the bar.
                canvas.drawText(sound.getName(), mRect.left + gap * 2, mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
                canvas.restore();
            }
        }
    }
}
