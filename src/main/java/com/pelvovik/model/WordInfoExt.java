package com.pelvovik.model;

import android.graphics.RectF;

import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.model.flower.Flower;

/**
 * A caption (word) on the timeline: its text, size, style or word-art, and when it shows, in
 * milliseconds. The engine caption it drives is {@link #getCaption()}.
 */
public class WordInfoExt {
    /** Level of a main title. */
    public static final int LEVEL_TITLE = 0;
    /** Level of a subtitle. */
    public static final int LEVEL_SUBTITLE = 1;

    private int id;
    private int styleId;
    private int level;
    private int start;
    private int end;
    private boolean extractWord;
    private Flower flower;
    private int kokColor;
    private CaptionExtObject caption = new CaptionExtObject(new CaptionItem());

    /** Starts a fresh caption with the default style and the given text, as a main title. */
    public void initDefault(String text) {
        initDefault(text, LEVEL_TITLE);
    }

    public void initDefault(String text, int level) {
        this.level = level;
        caption = new CaptionExtObject(new CaptionItem());
        caption.setText(text);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public CaptionExtObject getCaption() {
        return caption;
    }

    public CaptionItem getCaptionItem() {
        return caption.getCaptionItem();
    }

    public String getText() {
        return caption.getText();
    }

    public void setText(String text) {
        caption.setText(text);
    }

    public float getTextSize() {
        return caption.getTextSize();
    }

    public void setTextSize(float textSize) {
        caption.setTextSize(textSize);
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /** Whether the caption was made from the video's own text (titles), not typed in the editor. */
    public boolean isExtractWord() {
        return extractWord;
    }

    public void setIsExtractWord(boolean extractWord) {
        this.extractWord = extractWord;
    }

    public Flower getFlower() {
        return flower;
    }

    public void setFlower(Flower flower) {
        this.flower = flower;
    }

    /** Text colour used when the caption has no word-art. */
    public int getKokColor() {
        return kokColor;
    }

    public void setKokColor(int kokColor) {
        this.kokColor = kokColor;
        caption.getCaptionItem().setTextColor(kokColor);
    }

    public void setParentSize(int width, int height) {
        caption.setParentSize(width, height);
    }

    public void setTimeline(int start, int end) {
        this.start = start;
        this.end = end;
        caption.setTimelineRange(start / 1000f, end / 1000f);
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public RectF getShowRectF() {
        return caption.getShowRectF();
    }

    public void refreshMeasuring() {
        caption.refreshMeasuring();
    }

    /** Applies the style to the caption; with remeasure its size is measured again. */
    public void refresh(boolean remeasure) {
        caption.getCaptionItem().refreshEffect();
        if (remeasure) {
            caption.refreshMeasuring();
        }
    }
}
