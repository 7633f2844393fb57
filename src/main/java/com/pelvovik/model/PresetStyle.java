/*
 * Describes one preset caption style for the style picker. Each constructor gives one kind: a
 * label style sets the label colour and leaves stroke colour and width at 0, while an outline
 * style sets stroke colour and width and leaves the label at 0. Shadow, alpha, bold and italic are
 * fixed for every preset: no shadow, fully opaque, regular upright text.
 */
package com.pelvovik.model;

/**
 * A ready-made caption look: its preview drawable, text colour, outline or label (background)
 * colour, shadow and weight.
 */
public class PresetStyle {
    private final int id;
    private final int drawable;
    private final int textColor;
    private int strokeColor;
    private float strokeValue;
    private int label;
    /**
     * These values are the same in every instance and are read through the same getters as the
     * rest.
     */
    private final int shadowColor = 0;
    private final float shadowValue = 0f;
    private final float alpha = 1f;
    private final boolean bold = false;
    private final boolean italic = false;

    /** A style with text on a coloured label. */
    public PresetStyle(int drawable, int textColor, int label, int id) {
        this.drawable = drawable;
        this.textColor = textColor;
        this.label = label;
        this.id = id;
    }

    /** A style with outlined text. */
    public PresetStyle(int drawable, int textColor, int strokeColor, float strokeValue, int id) {
        this.drawable = drawable;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeValue = strokeValue;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeValue() {
        return strokeValue;
    }

    public int getLabel() {
        return label;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowValue() {
        return shadowValue;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }
}
