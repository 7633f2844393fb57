/*
 * Shows a drag frame over one selected overlay item and turns what the frame reports into the
 * item's own place, which is kept as fractions of the preview container. The editor selects an
 * item with edit or editNewWord and then calls onGetPosition as playback moves. The drag view's
 * callbacks go through onChange into applyRect, which writes the place in the form each item kind
 * needs. A touch gesture pauses playback and saves an undo step at its start, then stores a key
 * frame (if the item has any) and the draft at its end. mItem and mType are the shared selection;
 * onSave clears them and runs first whenever the selection changes.
 */
package com.pelvovik.handler.edit;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alvaza.VirtualVideo;
import com.pelvovik.R;
import com.pelvovik.handler.StickerExportHandler;
import com.pelvovik.listener.VideoHandlerListener;
import com.pelvovik.model.CaptionInfo;
import com.pelvovik.model.MOInfo;
import com.pelvovik.model.StickerInfo;
import com.pelvovik.model.WordInfo;
import com.pelvovik.model.WordInfoExt;
import com.pelvovik.model.WordTemplateInfo;
import com.pelvovik.ui.DragBorderLineView;
import com.pelvovik.ui.edit.EditDragView;
import com.pelvovik.utils.TextChanged;

/**
 * Moves, scales and turns the selected overlay on the preview: a caption (plain, styled, template
 * or the ending's), a sticker or a mosaic area. It shows the drag frame over the item while the
 * item shows at the play position, applies what the frame reports to the item, and reports the
 * frame's buttons to the editor. Template captions take their text from the input bar.
 * <p>
 * Item types: {@link #TYPE_WORD}, {@link #TYPE_STICKER}, {@link #TYPE_TEMPLATE},
 * {@link #TYPE_WORD_EXT}, {@link #TYPE_ENDING} and {@link #TYPE_MASK}.
 */
public class EditDragHandler {
    /**
     * Type codes the editor passes to edit; findItem picks the item list by them, and they are
     * handed back to the param handler's onSaveAdjustStep and onSaveDraft.
     */
    public static final int TYPE_MASK = 9;
    public static final int TYPE_ENDING = 14;
    public static final int TYPE_WORD = 30;
    public static final int TYPE_STICKER = 31;
    public static final int TYPE_TEMPLATE = 3001;
    public static final int TYPE_WORD_EXT = 3002;
    /** Fraction of the frame within which the item's centre snaps to the frame's centre lines. */
    private static final float CENTER_SNAP = 0.01f;

    /**
     * Set by setDragView and null until then, so every use checks it first.
     */
    public EditDragView mDragView;
    /** The styled caption being edited, if that is the selected item. */
    public WordInfoExt mWordInfoExt;
    /** The mosaic area being edited, if that is the selected item. */
    public MOInfo mMOInfo;

    private final Context mContext;
    /**
     * The context itself, cast in the constructor, so it must implement VideoHandlerListener or
     * construction throws ClassCastException.
     */
    private final VideoHandlerListener mListener;
    private final View mInput;
    private final EditText mEtInput;
    private final boolean mLockAngle;
    private DragBorderLineView mBorderView;
    private OnEditFrameListener mFrameListener;
    private OnKeyListener mKeyListener;
    /**
     * The selected item, or null when none; its runtime class, not mType, picks the branch in
     * rectOf, angleOf, applyRect, startOf and endOf.
     */
    private Object mItem;
    private int mType;
    /**
     * Set by onPreview; while true onGetPosition keeps the frame hidden even when the item shows.
     */
    private boolean mIsPreview;
    /**
     * Makes onTouchDown act once per gesture, so one drag saves a single undo step however many
     * down events arrive.
     */
    private boolean mTouching;
    /**
     * The template caption onInput writes into; null means typed text goes nowhere.
     */
    private WordTemplateInfo mInputTarget;

    /**
     * @param input     the input bar that holds the text field of template captions
     * @param lockAngle the items keep their angle
     */
    public EditDragHandler(Context context, View input, boolean lockAngle) {
        mContext = context;
        mListener = (VideoHandlerListener) context;
        mInput = input;
        // The text field is found by id inside the input bar, so a bar without it leaves mEtInput
        // null and template input does nothing.
        mEtInput = input != null ? input.findViewById(R.id.et_subtitle) : null;
        mLockAngle = lockAngle;
        if (mEtInput != null) {
            // Every change of the field's text reaches onInput.
            TextChanged.listen(mEtInput, this::onInput);
        }
    }

    /**
     * Must run before any frame can show; until then edit and onGetPosition skip the frame.
     */
    public void setDragView(EditDragView dragView, DragBorderLineView borderView) {
        mDragView = dragView;
        mBorderView = borderView;
        // The general rule; edit narrows it further for mosaic areas.
        mDragView.setEnabledAngle(!mLockAngle);
        mDragView.setControl(true);
        mDragView.setListener(new EditDragView.OnDragListener() {
            @Override
            public boolean onRectChange(RectF rect, float degree) {
                return onChange(rect, degree);
            }

            @Override
            public float getHeight() {
                return containerHeight();
            }

            @Override
            public float getWidth() {
                return containerWidth();
            }

            @Override
            public void onTouchDown() {
                if (mItem != null && !mTouching) {
                    mTouching = true;
                    // Playback stops before the item moves so the frame and the preview stay at
                    // one position.
                    mListener.onVideoPause();
                    // Saved before the first change so undo returns to the place the drag started
                    // from.
                    mListener.getParamHandler().onSaveAdjustStep(mType);
                }
            }

            @Override
            public void onTouchUp() {
                mTouching = false;
                // The centre lines drawn by onChange during the drag are cleared once the finger
                // lifts.
                drawCenterLines(false, false);
                if (mItem != null) {
                    if (EditKeyframeHandler.hasItemFrames(mItem)) {
                        // With update true the key frame at the play position is replaced, so a
                        // drag edits that frame instead of toggling it away.
                        addKeyframe(true);
                    }
                    mListener.getParamHandler().onSaveDraft(mType);
                    if (mFrameListener != null) {
                        mFrameListener.onFreshData();
                    }
                }
            }

            @Override
            public void onClick(boolean inside, float x, float y) {
                // Taps inside the frame are ignored here; only outside taps reach the editor, for
                // example to pick another item.
                if (!inside && mFrameListener != null) {
                    mFrameListener.onClickPosition(x, y);
                }
            }

            @Override
            public void onAlign(int align) {
                alignItem(align);
            }

            @Override
            public void onDelete() {
                if (mFrameListener != null) {
                    mFrameListener.onDelete();
                }
            }

            @Override
            public void onEdit() {
                if (mFrameListener != null) {
                    // Only stickers count as not text; mosaic areas pass true here, though edit
                    // hides their edit button.
                    mFrameListener.onEdit(mType != TYPE_STICKER);
                }
            }

            @Override
            public void onClickOther(int count) {
                // A repeated tap on the item acts like the edit button; count is not used.
                onEdit();
            }
        });
    }

    public void setFrameListener(OnEditFrameListener listener) {
        mFrameListener = listener;
    }

    /** Hears the text typed into the input bar for the template caption. */
    public void setKeyListener(OnKeyListener listener) {
        mKeyListener = listener;
    }

    /**
     * Selects the item at index of the items of the given type (the ending's caption for
     * {@link #TYPE_ENDING}) and puts the drag frame over it.
     */
    public void edit(int index, int type) {
        // findItem gives null for an index out of range or an unknown type.
        Object item = findItem(index, type);
        if (item != mItem) {
            // The old selection is closed whenever the item differs, even when the new one is
            // null, so an invalid index leaves nothing selected.
            onSave();
        }
        if (item == null) {
            return;
        }
        mItem = item;
        mType = type;
        mWordInfoExt = type == TYPE_WORD_EXT ? (WordInfoExt) item : null;
        mMOInfo = type == TYPE_MASK ? (MOInfo) item : null;
        if (mDragView != null) {
            // Captions of every kind count as text and get the align button; stickers and mosaic
            // areas do not.
            boolean isText = type != TYPE_STICKER && type != TYPE_MASK;
            mDragView.setCtrDelete(type != TYPE_ENDING);
            mDragView.setCtrEdit(type != TYPE_MASK);
            mDragView.setCtrAlign(isText);
            mDragView.setCtrRotation(true);
            // Mosaic areas never turn, and only they keep their proportion and show their area.
            mDragView.setEnabledAngle(!mLockAngle && type != TYPE_MASK);
            mDragView.setEnabledProportion(type == TYPE_MASK);
            mDragView.setShowArea(type == TYPE_MASK);
        }
        // Places the frame at once for the current play position.
        onGetPosition(mListener.getCurrentPosition());
    }

    /** Selects a styled caption that is not (yet) among the edit's captions, e.g. in a batch edit. */
    public void editNewWord(WordInfoExt info) {
        // Same steps as edit, but the item is given directly and every caption button is on.
        if (info != mItem) {
            onSave();
        }
        if (info == null) {
            return;
        }
        mItem = info;
        mType = TYPE_WORD_EXT;
        mWordInfoExt = info;
        mMOInfo = null;
        if (mDragView != null) {
            mDragView.setCtrDelete(true);
            mDragView.setCtrEdit(true);
            mDragView.setCtrAlign(true);
            mDragView.setCtrRotation(true);
            mDragView.setEnabledAngle(!mLockAngle);
            mDragView.setEnabledProportion(false);
            mDragView.setShowArea(false);
        }
        onGetPosition(mListener.getCurrentPosition());
    }

    /** The mosaic area being edited, or null. */
    public MOInfo getOSDtInfo() {
        return mMOInfo;
    }

    /**
     * The play position moved: the frame shows over the item while the item shows, where its key
     * frames put it.
     */
    public void onGetPosition(int position) {
        if (mItem == null || mDragView == null) {
            return;
        }
        // Both ends are inclusive: with start 1000 and end 3000, position 3000 shows the frame and
        // 3001 hides it.
        int start = startOf(mItem);
        int end = endOf(mItem);
        boolean visible = position >= start && position <= end;
        if (visible) {
            // Key frames are looked up by offset from the item's start, so position 1500 with
            // start 1000 asks for offset 500; with no frame the item keeps its current place.
            EditKeyframeHandler.ItemFrame frame = EditKeyframeHandler.getItemFrame(mItem, position - start);
            if (frame != null) {
                applyRect(frame.rect, frame.angle);
            }
            showFrame();
        }
        mDragView.setVisibility(visible && !mIsPreview ? View.VISIBLE : View.GONE);
        if (mFrameListener != null) {
            // Told even while previewing, since the key frame button depends only on whether the
            // item shows.
            mFrameListener.onKeyframe(visible);
        }
    }

    /** While a part of the edit previews, the frame hides. */
    public void onPreview(boolean isPreview) {
        mIsPreview = isPreview;
        if (mDragView != null) {
            if (isPreview) {
                mDragView.setVisibility(View.GONE);
            } else {
                // Leaving preview runs the visibility check again instead of just showing the
                // frame, so it returns only if the item shows at the play position.
                onGetPosition(mListener.getCurrentPosition());
            }
        }
    }

    /** The preview was laid out again: the frame follows the item's place in the new size. */
    public void prepared() {
        onGetPosition(mListener.getCurrentPosition());
    }

    /**
     * Puts a key frame of the item's place at the play position.
     *
     * @param update replace the key frame there; otherwise a key frame already there is removed
     */
    public void addKeyframe(boolean update) {
        if (mItem == null) {
            return;
        }
        // A copy of the item's place in fractions, or null for a sticker when the container has no
        // size.
        RectF rect = rectOf(mItem);
        if (rect == null) {
            return;
        }
        // The key frame is stored at the offset from the item's start, for example play position
        // 2500 on an item starting at 1000 gives offset 1500.
        EditKeyframeHandler.addItemFrame(mItem, mListener.getCurrentPosition() - startOf(mItem), rect, angleOf(mItem), update);
        if (mFrameListener != null) {
            mFrameListener.onFreshData();
        }
    }

    /** Turns the item back to no angle. */
    public void onReset() {
        if (mItem == null) {
            return;
        }
        // The place is kept and only the angle goes back to zero, both on the item and on the
        // frame.
        RectF rect = rectOf(mItem);
        if (rect != null) {
            applyRect(rect, 0);
        }
        if (mDragView != null) {
            mDragView.setAngle(0);
        }
        refreshPreview();
    }

    /** Ends the editing of the item: the frame and the input bar hide. */
    public void onSave() {
        // Nothing is stored here; key frames and the draft are saved when a touch ends.
        if (mDragView != null) {
            mDragView.setVisibility(View.GONE);
        }
        drawCenterLines(false, false);
        hideInput();
        mItem = null;
        mWordInfoExt = null;
        mMOInfo = null;
        mTouching = false;
    }

    /** Opens the input bar on the text of the selected template caption. */
    public void onTemplateInput() {
        if (!(mItem instanceof WordTemplateInfo) || mInput == null || mEtInput == null) {
            return;
        }
        // Cleared before setText so that any onInput call the new text triggers finds no target
        // and returns without writing the same text back.
        mInputTarget = null;
        String text = ((WordTemplateInfo) mItem).getText();
        mEtInput.setText(text);
        // The cursor goes to the end of the caption's text.
        mEtInput.setSelection(mEtInput.getText().length());
        // From here on typing changes this caption until the selection closes or
        // unRegisteredCaption runs.
        mInputTarget = (WordTemplateInfo) mItem;
        mInput.setVisibility(View.VISIBLE);
        mEtInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The text field the template captions take their text from. */
    public EditText getReceiver() {
        return mEtInput;
    }

    /** The input bar no longer writes into the caption. */
    public void unRegisteredCaption() {
        mInputTarget = null;
    }

    public void release() {
        // After this the handler hears nothing more from the drag view, the editor or the input
        // bar.
        onSave();
        mFrameListener = null;
        mKeyListener = null;
        if (mDragView != null) {
            mDragView.setListener(null);
        }
    }

    private void onInput(String text) {
        if (mInputTarget == null) {
            return;
        }
        // The second refresh flag is true here, while applyRect passes false after a move.
        mInputTarget.setText(text);
        mInputTarget.refresh(true);
        refreshPreview();
        // New text can change the caption's size, so the frame is laid over it again.
        showFrame();
        if (mKeyListener != null) {
            mKeyListener.onKey(text);
        }
    }

    private void hideInput() {
        mInputTarget = null;
        // The keyboard is hidden only when the bar was showing.
        if (mInput != null && mInput.getVisibility() == View.VISIBLE) {
            mInput.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
            }
        }
    }

    private Object findItem(int index, int type) {
        EditDataHandler data = mListener.getParamHandler();
        switch (type) {
            // Stickers and mosaic areas are bounds checked here; the other lists rely on their
            // getters, and the ending ignores index.
            case TYPE_WORD:
                return data.getWordInfo(index);
            case TYPE_STICKER:
                return index >= 0 && index < data.getStickerInfo().size() ? data.getStickerInfo().get(index) : null;
            case TYPE_TEMPLATE:
                return data.getWordTemplateInfo(index);
            case TYPE_WORD_EXT:
                return data.getWordNewInfo(index);
            case TYPE_ENDING:
                return data.getEndingText();
            case TYPE_MASK:
                return index >= 0 && index < data.getMaskList().size() ? data.getMaskList().get(index) : null;
            default:
                return null;
        }
    }

    /** Puts the frame over the item, in preview pixels. */
    private void showFrame() {
        // The item's place is stored as fractions of the container, so with a width of 800 px a
        // rect from 0.25 to 0.75 becomes 200 to 600 px; the angle is cut to a whole number.
        RectF rect = rectOf(mItem);
        if (rect == null || mDragView == null) {
            return;
        }
        float w = containerWidth();
        float h = containerHeight();
        mDragView.setData(new RectF(rect.left * w, rect.top * h, rect.right * w, rect.bottom * h), (int) angleOf(mItem));
    }

    /**
     * Returns false when nothing is selected or the container has no size, true once the change is
     * applied.
     */
    private boolean onChange(RectF rect, float degree) {
        float w = containerWidth();
        float h = containerHeight();
        if (mItem == null || w <= 0 || h <= 0) {
            return false;
        }
        // Pixels go back to fractions, for example 400 px in an 800 px container gives 0.5.
        RectF fraction = new RectF(rect.left / w, rect.top / h, rect.right / w, rect.bottom / h);
        // A line is drawn when the centre lies within CENTER_SNAP of the middle: a frame centred
        // at 404 px of 800 gives 0.505, which is 0.005 off and draws it; the first flag comes from
        // x, the second from y.
        drawCenterLines(Math.abs(fraction.centerX() - 0.5f) < CENTER_SNAP, Math.abs(fraction.centerY() - 0.5f) < CENTER_SNAP);
        applyRect(fraction, degree);
        refreshPreview();
        return true;
    }

    /** Moves a caption to the left edge (0), the middle (1) or the right edge (2) of the frame. */
    private void alignItem(int align) {
        RectF rect = rectOf(mItem);
        if (rect == null) {
            return;
        }
        mListener.getParamHandler().onSaveAdjustStep(mType);
        // Only the horizontal place moves; for a caption from 0.1 to 0.4, align 0 gives 0 to 0.3,
        // align 2 gives 0.7 to 1.0, and any other value centres it at 0.35 to 0.65.
        float dx = align == 0 ? -rect.left : align == 2 ? 1 - rect.right : 0.5f - rect.centerX();
        rect.offset(dx, 0);
        applyRect(rect, angleOf(mItem));
        showFrame();
        refreshPreview();
    }

    private void drawCenterLines(boolean hor, boolean ver) {
        if (mBorderView != null) {
            mBorderView.drawHorLine(hor);
            mBorderView.drawVerLine(ver);
        }
    }

    private void refreshPreview() {
        if (mListener.getEditor() != null) {
            mListener.getEditor().refresh();
        }
    }

    private float containerWidth() {
        // Zero when there is no container, which makes onChange refuse changes and rectOf give
        // null for stickers.
        FrameLayout container = mListener.getContainer();
        return container != null ? container.getWidth() : 0;
    }

    private float containerHeight() {
        FrameLayout container = mListener.getContainer();
        return container != null ? container.getHeight() : 0;
    }

    /**
     * Returns a copy, so callers such as alignItem can move it without changing the item.
     */
    private RectF rectOf(Object item) {
        if (item instanceof CaptionInfo) {
            return new RectF(((CaptionInfo) item).getShowRectF());
        } else if (item instanceof WordInfo) {
            return new RectF(((WordInfo) item).getCaptionObject().getShowRectF());
        } else if (item instanceof MOInfo) {
            return new RectF(((MOInfo) item).getShowRectF());
        } else if (item instanceof StickerInfo) {
            StickerInfo sticker = (StickerInfo) item;
            RectF original = sticker.getRectOriginal();
            float[] center = sticker.getCenterxy();
            float w = containerWidth();
            float h = containerHeight();
            if (original == null || center == null || w <= 0 || h <= 0) {
                return null;
            }
            // A sticker keeps its rect in pixels but its centre in fractions; a 200 px wide
            // sticker in an 800 px container gives half a width of 0.125, so a centre of 0.5 spans
            // 0.375 to 0.625.
            float fw = original.width() / w / 2;
            float fh = original.height() / h / 2;
            return new RectF(center[0] - fw, center[1] - fh, center[0] + fw, center[1] + fh);
        }
        return null;
    }

    /**
     * Mosaic areas and unknown items have angle 0.
     */
    private static float angleOf(Object item) {
        if (item instanceof CaptionInfo) {
            return ((CaptionInfo) item).getAngle();
        } else if (item instanceof WordInfo) {
            return ((WordInfo) item).getRotateAngle();
        } else if (item instanceof StickerInfo) {
            return ((StickerInfo) item).getRotateAngle();
        }
        return 0;
    }

    /**
     * The branches are tried in order and the first matching class wins; mosaic areas take no
     * angle.
     */
    private void applyRect(RectF rect, float angle) {
        if (mItem instanceof WordInfoExt) {
            WordInfoExt info = (WordInfoExt) mItem;
            info.getCaption().refreshShowRectF(rect, false);
            info.setAngle((int) angle);
            info.refresh(false);
        } else if (mItem instanceof WordTemplateInfo) {
            WordTemplateInfo info = (WordTemplateInfo) mItem;
            info.getCaption().refreshShowRectF(rect, false);
            info.setAngle(angle);
            info.refresh(false);
        } else if (mItem instanceof WordInfo) {
            WordInfo info = (WordInfo) mItem;
            info.getCaptionObject().refreshShowRectF(rect, false);
            info.setRotateAngle(angle);
        } else if (mItem instanceof MOInfo) {
            MOInfo info = (MOInfo) mItem;
            info.setShowRectF(rect);
            info.getObject().quitEditCaptionMode(true);
        } else if (mItem instanceof StickerInfo) {
            StickerInfo sticker = (StickerInfo) mItem;
            float w = containerWidth();
            float h = containerHeight();
            // The reverse of rectOf: the pixel rect and the centre in fractions are stored again
            // from the new fractions.
            sticker.setRectOriginal(new RectF(rect.left * w, rect.top * h, rect.right * w, rect.bottom * h));
            sticker.setCenterxy(new float[]{rect.centerX(), rect.centerY()});
            sticker.setRotateAngle(angle);
            VirtualVideo video = mListener.getEditorVideo();
            if (video != null) {
                // The sticker's objects leave the video before the sticker is exported again at
                // the container's size.
                sticker.removeListLiteObject(video);
            }
            new StickerExportHandler(mContext, sticker, (int) w, (int) h).export(video);
        }
    }

    private int startOf(Object item) {
        if (item instanceof CaptionInfo) {
            return ((CaptionInfo) item).getStart();
        } else if (item instanceof WordInfo) {
            // Times are cut to int; an unknown item gives 0 for both start and end, so it shows
            // only at position 0.
            return (int) ((WordInfo) item).getStart();
        } else if (item instanceof MOInfo) {
            return ((MOInfo) item).getStart();
        } else if (item instanceof StickerInfo) {
            return (int) ((StickerInfo) item).getStart();
        }
        return 0;
    }

    private int endOf(Object item) {
        if (item instanceof CaptionInfo) {
            return ((CaptionInfo) item).getEnd();
        } else if (item instanceof WordInfo) {
            return (int) ((WordInfo) item).getEnd();
        } else if (item instanceof MOInfo) {
            return ((MOInfo) item).getEnd();
        } else if (item instanceof StickerInfo) {
            return (int) ((StickerInfo) item).getEnd();
        }
        return 0;
    }

    /** What the drag frame's buttons and taps ask of the editor. */
    public interface OnEditFrameListener {
        /** A tap on the preview outside the frame, in preview pixels. */
        void onClickPosition(float x, float y);

        /**
         * Not offered for the ending's caption, whose delete button edit hides.
         */
        void onDelete();

        /** Open the item's editing panel; isText: it is a caption, not a sticker. */
        void onEdit(boolean isText);

        /** The item changed: its timeline entry is drawn again. */
        void onFreshData();

        /** Whether a key frame can be put at the play position (the item shows there). */
        void onKeyframe(boolean enable);
    }

    /** Hears the text typed for the template caption. */
    public interface OnKeyListener {
        /**
         * Gets the whole text of the field after each change, not just the key typed.
         */
        void onKey(String text);
    }
}
