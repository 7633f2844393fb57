/*
 * Ties one drag frame to the texts of the book page now shown. setData sets the page's time window
 * and clears the selection. setCheckedIndex takes a caption from the template list or the styled
 * list, turns its stored fractional rect into container pixels and shows the frame. While the user
 * drags, onChange turns the frame's pixel rect back into fractions, writes them and the angle into
 * the selected caption and refreshes the editor. mChecked and mCheckedIndex are the shared
 * selection: uncheck resets both and gives the frame an empty rect. setDragView must be called
 * before anything can be shown.
 */
package com.pelvovik.handler;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CaptionInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.edit.EditAllDragView;
import com.pelvovik.ui.edit.EditDragView;

import java.util.ArrayList;

/**
 * The texts of a book page (styled and template captions over the page's time): the one the user
 * taps gets the drag frame, which moves, scales and turns it; its buttons delete it or open it for
 * editing.
 */
public class BookDragHandler {
    /**
     * setCheckedIndex compares its type argument with these two values.
     */
    private static final int TYPE_TEMPLATE = 3001;
    private static final int TYPE_WORD_EXT = 3002;
    /**
     * A centre within 1% of the middle counts as centred: 0.505 shows a guide line, while 0.52
     * does not.
     */
    private static final float CENTER_SNAP = 0.01f;

    private final VideoHandlerListener mListener;
    private final View mInput;
    private EditAllDragView mDragView;
    private DragBorderLineView mBorderView;
    private OnEditFrameListener mFrameListener;
    private int mStart;
    private int mEnd;
    private CaptionInfo mChecked;
    /**
     * -1 means nothing is selected; otherwise this is the index in the list the caption came from.
     */
    private int mCheckedIndex = -1;

    /**
     * @param input the input bar of caption texts, which hides when the page changes
     */
    public BookDragHandler(Context context, View input) {
        // The context must implement VideoHandlerListener, or this cast throws.
        mListener = (VideoHandlerListener) context;
        mInput = input;
    }

    public void setDragView(EditAllDragView dragView, DragBorderLineView borderView) {
        mDragView = dragView;
        mBorderView = borderView;
        mDragView.setCtrAlign(false);
        mDragView.setControl(true);
        mDragView.setListener(new EditDragView.OnDragListener() {
            @Override
            public boolean onRectChange(RectF rect, float degree) {
                // True when the move was written into a caption, and false when nothing is
                // selected or the container has no size.
                return onChange(rect, degree);
            }

            @Override
            public float getHeight() {
                FrameLayout container = mListener.getContainer();
                // The frame gets 0 when there is no container.
                return container != null ? container.getHeight() : 0;
            }

            @Override
            public float getWidth() {
                FrameLayout container = mListener.getContainer();
                return container != null ? container.getWidth() : 0;
            }

            @Override
            public void onTouchDown() {
                // The preview pauses as soon as the frame is touched.
                mListener.onVideoPause();
            }

            @Override
            public void onTouchUp() {
                // Lifting the finger hides both guide lines, whatever the drag last showed.
                if (mBorderView != null) {
                    mBorderView.drawHorLine(false);
                    mBorderView.drawVerLine(false);
                }
            }

            @Override
            public void onClick(boolean inside, float x, float y) {
                // Only taps outside the frame are passed on, in preview pixels.
                if (!inside && mFrameListener != null) {
                    mFrameListener.onClickPosition(x, y);
                }
            }

            @Override
            public void onAlign(int align) {
            }

            @Override
            public void onDelete() {
                // The caption is kept before uncheck clears it, so the listener still gets its id.
                CaptionInfo checked = mChecked;
                uncheck();
                if (checked != null && mFrameListener != null) {
                    mFrameListener.onDelete(checked.getId());
                }
            }

            @Override
            public void onEdit() {
                if (mFrameListener != null) {
                    // A template caption is reported as -1.
                    mFrameListener.onEdit(mChecked instanceof WordInfoExt ? mCheckedIndex : -1);
                }
            }

            @Override
            public void onClickOther(int count) {
                // Any tap on another item opens the editor, whatever the count.
                onEdit();
            }
        });
    }

    public void setFrameListener(OnEditFrameListener listener) {
        mFrameListener = listener;
    }

    /** The page now shown runs from start to end (milliseconds): no text of it is selected yet. */
    public void setData(int start, int end) {
        mStart = start;
        mEnd = end;
        uncheck();
        if (mInput != null) {
            mInput.setVisibility(View.GONE);
        }
    }

    /** Selects the text at index of the template captions (3001) or the styled captions (3002). */
    public void setCheckedIndex(int index, int type) {
        // An unknown type gives a null list, which clears the selection.
        ArrayList<? extends CaptionInfo> list = type == TYPE_TEMPLATE ? mListener.getParamHandler().getWordTemplateList()
                : type == TYPE_WORD_EXT ? mListener.getParamHandler().getWordNewList() : null;
        // Example: on a page from 5000 to 10000 ms, a caption that starts at 10000 is not on it,
        // so it is not selected.
        if (list == null || index < 0 || index >= list.size() || !onPage(list.get(index))) {
            uncheck();
            return;
        }
        mChecked = list.get(index);
        mCheckedIndex = index;
        // The show rect is in fractions of the container: left 0.25 in an 800-pixel-wide container
        // puts the frame at 200 pixels.
        RectF rect = mChecked.getShowRectF();
        FrameLayout container = mListener.getContainer();
        // The selection is kept even when the frame or the container is missing; only the frame
        // stays where it was.
        if (mDragView == null || container == null) {
            return;
        }
        float w = container.getWidth();
        float h = container.getHeight();
        // The angle is cut to whole degrees for the frame.
        mDragView.setData(new RectF(rect.left * w, rect.top * h, rect.right * w, rect.bottom * h), (int) mChecked.getAngle());
        mDragView.setVisibility(View.VISIBLE);
    }

    public void release() {
        uncheck();
        // After release, the frame's listener is detached and this handler no longer reports to
        // the book editor.
        mFrameListener = null;
        if (mDragView != null) {
            mDragView.setListener(null);
        }
    }

    private boolean onPage(CaptionInfo item) {
        // A half-open window that looks only at the start time, so a caption that runs past mEnd
        // still belongs to the page.
        return item.getStart() >= mStart && item.getStart() < mEnd;
    }

    private void uncheck() {
        mChecked = null;
        mCheckedIndex = -1;
        if (mDragView != null) {
            // An empty rect at 0 degrees is given to the frame in place of a caption.
            mDragView.setData(new RectF(), 0);
        }
    }

    private boolean onChange(RectF rect, float degree) {
        FrameLayout container = mListener.getContainer();
        // A zero size would divide by zero in the conversion below.
        if (mChecked == null || container == null || container.getWidth() <= 0 || container.getHeight() <= 0) {
            return false;
        }
        float w = container.getWidth();
        float h = container.getHeight();
        // Pixels to fractions: a left edge of 200 in a width of 800 becomes 0.25.
        RectF fraction = new RectF(rect.left / w, rect.top / h, rect.right / w, rect.bottom / h);
        if (mBorderView != null) {
            // The lines are only drawn as guides; the rect is not moved to the middle.
            mBorderView.drawHorLine(Math.abs(fraction.centerX() - 0.5f) < CENTER_SNAP);
            mBorderView.drawVerLine(Math.abs(fraction.centerY() - 0.5f) < CENTER_SNAP);
        }
        if (mChecked instanceof WordInfoExt) {
            WordInfoExt info = (WordInfoExt) mChecked;
            info.getCaption().refreshShowRectF(fraction, false);
            // Styled captions keep whole degrees, while template captions keep the float.
            info.setAngle((int) degree);
            info.refresh(false);
        } else {
            WordTemplateInfo info = (WordTemplateInfo) mChecked;
            info.getCaption().refreshShowRectF(fraction, false);
            info.setAngle(degree);
            info.refresh(false);
        }
        if (mListener.getEditor() != null) {
            // Refreshes the editor so the moved text shows in the preview.
            mListener.getEditor().refresh();
        }
        return true;
    }

    /** What the page's drag frame asks of the book editor. */
    public interface OnEditFrameListener {
        /** A tap on the page outside the frame, in preview pixels. */
        void onClickPosition(float x, float y);

        /** Delete the text with this id. */
        void onDelete(int id);

        /** Open the styled caption at this index for editing (-1: the text is a template's). */
        void onEdit(int index);
    }
}
