/*
 * Wraps the engine caption held by CaptionInfo with the editor's own settings: an id, a style id,
 * a title or subtitle level, an extracted-word flag, a word-art Flower, a plain text colour, and
 * in, out, group and per-part animations. Text and size go straight to the caption. The colour is
 * pushed to the caption item when it is set and again by recoverBubble. refresh and recoverBubble
 * reapply the item's effect and can measure the caption again after a style change.
 */
package com.pelvovik.model;

import com.alvaza.models.caption.CaptionExtObject;
import com.alvaza.models.caption.CaptionItem;
import com.pelvovik.model.flower.Flower;

import java.util.HashMap;
import java.util.Map;

/**
 * A caption (word) on the timeline: its text, size, style or word-art, and when it shows, in
 * milliseconds. The engine caption it drives is {@link #getCaption()}.
 */
public class WordInfoExt extends CaptionInfo {
    /** Level of a main title. */
    public static final int LEVEL_TITLE = 0;
    /** Level of a subtitle. */
    public static final int LEVEL_SUBTITLE = 1;

    private int id;
    private int styleId;
    private int level;
    private boolean extractWord;
    private Flower flower;
    private int kokColor;
    private AnimInfo animIn;
    private AnimInfo animOut;
    private AnimInfo animGroup;
    /**
     * Keyed by part index. setAdvanceAnim puts or removes entries, and getAnimList hands out this
     * same map, so changes made through it show here.
     */
    private final HashMap<Integer, AnimInfo> advanceAnims = new HashMap<>();

    /** Starts a fresh caption with the default style and the given text, as a main title. */
    public void initDefault(String text) {
        initDefault(text, LEVEL_TITLE);
    }

    /**
     * Replaces any caption already held with a new one built from an empty CaptionItem, so style,
     * size and range set on the old caption are not carried over.
     */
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
        // Writes the colour to the caption item at once; the Flower, if any, is left as it is.
        caption.getCaptionItem().setTextColor(kokColor);
    }

    public void setParentSize(int width, int height) {
        caption.setParentSize(width, height);
    }

    /** Applies the style to the caption; with remeasure its size is measured again. */
    public void refresh(boolean remeasure) {
        // The effect is reapplied first and measuring follows only when asked, so refresh(false)
        // just reapplies the effect.
        caption.getCaptionItem().refreshEffect();
        if (remeasure) {
            caption.refreshMeasuring();
        }
    }

    public void setAngle(int angle) {
        // Sets the inherited angle field; nothing is pushed to the caption here.
        this.angle = angle;
    }

    public AnimInfo getAnimIn() {
        return animIn;
    }

    public AnimInfo getAnimOut() {
        return animOut;
    }

    public AnimInfo getAnimGroup() {
        return animGroup;
    }

    public void setAnim(AnimInfo in, AnimInfo out, AnimInfo group) {
        animIn = in;
        animOut = out;
        animGroup = group;
    }

    /**
     * The in animation kept with a restored caption; it may still need downloading and
     * registering with the engine (its id is -1 until then).
     */
    public AnimInfo getRecoverInAnim() {
        return animIn;
    }

    public AnimInfo getRecoverOutAnim() {
        return animOut;
    }

    /** Animations of parts of the caption (e.g. per line), by their index. */
    public HashMap<Integer, AnimInfo> getAnimList() {
        return advanceAnims;
    }

    public void setAdvanceAnim(int index, AnimInfo info) {
        // A null animation removes the index instead of storing null, so setAdvanceAnim(2, null)
        // drops part 2's animation.
        if (info == null) {
            advanceAnims.remove(index);
        } else {
            advanceAnims.put(index, info);
        }
    }

    public void resetAdvanceAnim() {
        advanceAnims.clear();
    }

    /** Applies the caption's style (bubble, word-art colour) again after a restore. */
    public void recoverBubble() {
        // Only a caption with no word-art and a colour already set gets the colour back. A
        // kokColor of 0 counts as no colour, so a fully transparent colour set through setKokColor
        // is not reapplied here.
        if (flower == null && kokColor != 0) {
            caption.getCaptionItem().setTextColor(kokColor);
        }
        caption.getCaptionItem().refreshEffect();
        caption.refreshMeasuring();
    }

    public WordInfoExt copy() {
        WordInfoExt info = new WordInfoExt();
        // Superclass state is copied first with copyTo, then this class's own fields. The copy
        // gets its own Flower and animation objects through their copy() methods.
        copyTo(info);
        info.id = id;
        info.styleId = styleId;
        info.level = level;
        info.extractWord = extractWord;
        info.flower = flower == null ? null : flower.copy();
        info.kokColor = kokColor;
        info.animIn = animIn == null ? null : animIn.copy();
        info.animOut = animOut == null ? null : animOut.copy();
        info.animGroup = animGroup == null ? null : animGroup.copy();
        for (Map.Entry<Integer, AnimInfo> entry : advanceAnims.entrySet()) {
            info.advanceAnims.put(entry.getKey(), entry.getValue().copy());
        }
        return info;
    }
}
