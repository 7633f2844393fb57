// Stand-in for the video engine's (com.alvaza) caption on the video: its text, style, time range
// and the rectangle it takes, as fractions of the frame. Its size is measured with the
// platform's text metrics.
package com.alvaza.models.caption;

import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.alvaza.models.Scene;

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

    /** Sets the rectangle first given to the caption and the one it shows in now. */
    public void setOriginalRectF(RectF origin, RectF show) {
        mOriginShow = origin == null ? null : new RectF(origin);
        mShowRectF = show == null ? new RectF() : new RectF(show);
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
