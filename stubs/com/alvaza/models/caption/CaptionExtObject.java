// Stand-in for the video engine's (com.alvaza) caption on the video: its text, style, time range,
// animations and the rectangle it takes, as fractions of the frame, on the player it is applied
// to. Its size is measured with the platform's text metrics.
package com.alvaza.models.caption;

import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alvaza.VirtualVideo;
import com.alvaza.VirtualVideoView;
import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.AnimationGroup;
import com.alvaza.models.AnimationObject;
import com.alvaza.models.Scene;

import java.util.ArrayList;
import java.util.List;

public class CaptionExtObject {
    /** Font size in pixels, at text size 1, for a frame 720 pixels wide. */
    public static final float BASE_FONT_SIZE = 40f;

    private String mText = "";
    private final CaptionItem mCaptionItem;
    private float mTextSize = 1f;
    private float mScale = 1f;
    private int mParentWidth = 720;
    private int mParentHeight = 1280;
    private float mTimelineStart;
    private float mTimelineEnd;
    private RectF mOriginShow;
    private RectF mShowRectF = new RectF();
    private Scene mApplyScene;
    private String mId;
    private boolean mAutoSize = true;
    private AnimationGroup mNormalAnimate;
    private final List<AnimationObject> mKeyAnimate = new ArrayList<>();
    private VirtualVideo mVirtualVideo;
    private EditText mReceiver;
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setText(s.toString());
            if (mAutoSize) {
                refreshMeasuring();
            }
        }
    };

    public CaptionExtObject(CaptionItem item) {
        mCaptionItem = item;
    }

    public CaptionItem getCaptionItem() {
        return mCaptionItem;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    public float getScale() {
        return mScale;
    }

    public void setParentSize(int width, int height) {
        mParentWidth = width;
        mParentHeight = height;
    }

    public void setTimelineRange(float start, float end) {
        mTimelineStart = start;
        mTimelineEnd = end;
    }

    public float getTimelineStart() {
        return mTimelineStart;
    }

    public float getTimelineEnd() {
        return mTimelineEnd;
    }

    /** Same as {@link #getTimelineStart()}. */
    public float getStartTimeline() {
        return mTimelineStart;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /** The scene the caption belongs to; its media set the frame the caption is measured in. */
    public void setApplyScene(Scene scene) {
        mApplyScene = scene;
    }

    public Scene getApplyScene() {
        return mApplyScene;
    }

    /**
     * Sets the rectangle first given to the caption and the one it shows in now. A caption given
     * its rectangle keeps that size and is no longer sized by its text.
     */
    public void setOriginalRectF(RectF origin, RectF show) {
        mOriginShow = origin == null ? null : new RectF(origin);
        mShowRectF = show == null ? new RectF() : new RectF(show);
        mAutoSize = false;
    }

    /** Whether the caption takes its size from its text (rather than from a given rectangle). */
    public boolean isAutoSize() {
        return mAutoSize;
    }

    /** Moves the caption so that its centre is at center, as fractions of the frame. */
    public void setCenter(PointF center) {
        mShowRectF.offset(center.x - mShowRectF.centerX(), center.y - mShowRectF.centerY());
    }

    /** Scales the caption by scale about its centre, e.g. when its frame changes size. */
    public void offSetScale(float scale) {
        mScale *= scale;
    }

    /** Where the caption shows at its scale, as fractions of the frame. */
    public RectF getCaptionDisplayRectF() {
        RectF rect = new RectF(mShowRectF);
        float dw = rect.width() * (mScale - 1) / 2;
        float dh = rect.height() * (mScale - 1) / 2;
        rect.inset(-dw, -dh);
        return rect;
    }

    /** The size of the frame the caption was placed in, in pixels. */
    public Point getParentSize() {
        return new Point(mParentWidth, mParentHeight);
    }

    /** The in and out motion of the caption; null when it has none. */
    public AnimationGroup getNormalAnimate() {
        return mNormalAnimate;
    }

    public void setNormalAnimate(AnimationGroup animate) {
        mNormalAnimate = animate == null ? null : animate.copy();
    }

    /** Sets the caption's key frames; an empty list keeps it still. */
    public void setKeyAnimate(List<AnimationObject> keyFrames) {
        mKeyAnimate.clear();
        if (keyFrames != null) {
            for (AnimationObject frame : keyFrames) {
                mKeyAnimate.add(frame.copy());
            }
        }
    }

    /** Binds the caption to the player it shows on; the view's size becomes its frame size. */
    public void setVirtualVideo(VirtualVideo virtualVideo, VirtualVideoView view) {
        mVirtualVideo = virtualVideo;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            setParentSize(view.getWidth(), view.getHeight());
        }
    }

    /** Puts the caption on the player it is bound to; with no player bound it throws. */
    public void apply() throws InvalidArgumentException {
        if (mVirtualVideo == null) {
            throw new InvalidArgumentException("caption has no player");
        }
        if (!mVirtualVideo.getCaptions().contains(this)) {
            mVirtualVideo.addCaption(this);
        }
    }

    /** Takes the caption off the player it was put on. */
    public void removeListLiteObject() {
        if (mVirtualVideo != null) {
            mVirtualVideo.getCaptions().remove(this);
        }
    }

    /**
     * Starts typing into the caption: receiver gets the caption's text, and what is typed there
     * becomes the caption's text (an auto-size caption is measured again as it changes).
     */
    public void cutoverCaption(EditText receiver) {
        quitEditCaptionMode(false);
        if (receiver != null) {
            mReceiver = receiver;
            receiver.setText(mText);
            receiver.setSelection(receiver.length());
            receiver.addTextChangedListener(mTextWatcher);
        }
    }

    /** Stops typing into the caption; with apply the caption goes on its player if it is not on it. */
    public void quitEditCaptionMode(boolean apply) {
        if (mReceiver != null) {
            mReceiver.removeTextChangedListener(mTextWatcher);
            mReceiver = null;
        }
        if (apply && mVirtualVideo != null && !mVirtualVideo.getCaptions().contains(this)) {
            mVirtualVideo.addCaption(this);
        }
    }

    /** Whether text is being typed into the caption. */
    public boolean isEdit() {
        return mReceiver != null;
    }

    /** Applies a changed style (styleChanged) and measures the text again (remeasure). */
    public void refresh(boolean remeasure, boolean styleChanged) {
        if (styleChanged) {
            mCaptionItem.refreshEffect();
        }
        if (remeasure) {
            refreshMeasuring();
        }
    }

    public RectF getOriginShow() {
        return mOriginShow;
    }

    public RectF getShowRectF() {
        return mShowRectF;
    }

    /** Moves the caption to rect; with keepSize its measured size stays and only its place changes. */
    public void refreshShowRectF(RectF rect, boolean keepSize) {
        if (keepSize && !mShowRectF.isEmpty()) {
            float w = mShowRectF.width();
            float h = mShowRectF.height();
            mShowRectF.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        } else {
            mShowRectF.set(rect);
        }
        if (mOriginShow == null) {
            mOriginShow = new RectF(mShowRectF);
        }
    }

    /** Takes the frame size from the applied scene's first media, when it has one. */
    public void refreshSize() {
        if (mApplyScene != null && !mApplyScene.getAllMedia().isEmpty()) {
            int w = mApplyScene.getAllMedia().get(0).getWidth();
            int h = mApplyScene.getAllMedia().get(0).getHeight();
            if (w > 0 && h > 0) {
                mParentWidth = w;
                mParentHeight = h;
            }
        }
    }

    /** Measures the text with its style and sets the caption's size, centred where it was. */
    public void refreshMeasuring() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(BASE_FONT_SIZE * mTextSize * mParentWidth / 720f);
        int style = (mCaptionItem.isBold() ? Typeface.BOLD : 0) | (mCaptionItem.isItalic() ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        paint.setLetterSpacing(mCaptionItem.getWordKerning());
        String[] lines = mText.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent + mCaptionItem.getLineSpacing();
        float height = lineHeight * lines.length;
        float w = mParentWidth > 0 ? width / mParentWidth : 0;
        float h = mParentHeight > 0 ? height / mParentHeight : 0;
        float cx = mShowRectF.isEmpty() ? 0.5f : mShowRectF.centerX();
        float cy = mShowRectF.isEmpty() ? 0.5f : mShowRectF.centerY();
        mShowRectF.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        mScale = 1f;
    }
}
