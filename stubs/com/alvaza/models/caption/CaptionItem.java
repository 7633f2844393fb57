// Stand-in for the video engine's (com.alvaza) caption style: font, colours, outline and shadow.
package com.alvaza.models.caption;

public class CaptionItem {
    private String mFontFile;
    private int mTextColor = 0xffffffff;
    private float mAlpha = 1f;
    private int mBackgroundColor;
    private boolean mBold;
    private boolean mItalic;
    private boolean mUnderline;
    private boolean mOutline;
    private int mOutlineColor;
    private float mOutlineWidth;
    private boolean mShadow;
    private int mShadowColor;
    private float mShadowRadius;
    private float mShadowDistance;
    private float mShadowAngle;
    private float mShadowAlpha = 1f;
    private int mAlignmentHor = 1;
    private int mAlignmentVer = 1;
    private int mKtvColor;
    private float mLineSpacing;
    private float mWordKerning;

    public String getFontFile() {
        return mFontFile;
    }

    public void setFontFile(String fontFile) {
        mFontFile = fontFile;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public boolean isBold() {
        return mBold;
    }

    public void setBold(boolean bold) {
        mBold = bold;
    }

    public boolean isItalic() {
        return mItalic;
    }

    public void setItalic(boolean italic) {
        mItalic = italic;
    }

    public boolean isUnderline() {
        return mUnderline;
    }

    public void setUnderline(boolean underline) {
        mUnderline = underline;
    }

    public boolean isOutline() {
        return mOutline;
    }

    public void setOutline(boolean outline) {
        mOutline = outline;
    }

    public int getOutlineColor() {
        return mOutlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        mOutlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return mOutlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        mOutlineWidth = outlineWidth;
    }

    public boolean isShadow() {
        return mShadow;
    }

    public void setShadow(boolean shadow) {
        mShadow = shadow;
    }

    /** Turns the shadow on with its colour, blur radius, offset distance and angle. */
    public void setShadow(int color, float radius, float distance, float angle) {
        mShadow = true;
        mShadowColor = color;
        mShadowRadius = radius;
        mShadowDistance = distance;
        mShadowAngle = angle;
    }

    public int getShadowColor() {
        return mShadowColor;
    }

    public float getShadowRadius() {
        return mShadowRadius;
    }

    public float getShadowDistance() {
        return mShadowDistance;
    }

    public float getShadowAngle() {
        return mShadowAngle;
    }

    /** Opacity of the shadow, 0..1. */
    public float getShadowAlpha() {
        return mShadowAlpha;
    }

    public void setShadowAlpha(float shadowAlpha) {
        mShadowAlpha = shadowAlpha;
    }

    /** Sets the horizontal and the vertical alignment, each 0 (left/top), 1 (centred) or 2 (right/bottom). */
    public void setAlignment(int horizontal, int vertical) {
        mAlignmentHor = horizontal;
        mAlignmentVer = vertical;
    }

    public int getAlignmentHor() {
        return mAlignmentHor;
    }

    public int getAlignmentVer() {
        return mAlignmentVer;
    }

    /** The colour the words take as they are sung (karaoke); 0 for none. */
    public int getKtvColor() {
        return mKtvColor;
    }

    public void setKtvColor(int ktvColor) {
        mKtvColor = ktvColor;
    }

    public float getLineSpacing() {
        return mLineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        mLineSpacing = lineSpacing;
    }

    public float getWordKerning() {
        return mWordKerning;
    }

    public void setWordKerning(float wordKerning) {
        mWordKerning = wordKerning;
    }

    /** Marks the style as changed, so the caption that uses it is drawn anew; nothing is drawn here. */
    public void refreshEffect() {
    }

    public CaptionItem copy() {
        CaptionItem item = new CaptionItem();
        item.mFontFile = mFontFile;
        item.mTextColor = mTextColor;
        item.mAlpha = mAlpha;
        item.mBackgroundColor = mBackgroundColor;
        item.mBold = mBold;
        item.mItalic = mItalic;
        item.mUnderline = mUnderline;
        item.mOutline = mOutline;
        item.mOutlineColor = mOutlineColor;
        item.mOutlineWidth = mOutlineWidth;
        item.mShadow = mShadow;
        item.mShadowColor = mShadowColor;
        item.mShadowRadius = mShadowRadius;
        item.mShadowDistance = mShadowDistance;
        item.mShadowAngle = mShadowAngle;
        item.mShadowAlpha = mShadowAlpha;
        item.mAlignmentHor = mAlignmentHor;
        item.mAlignmentVer = mAlignmentVer;
        item.mKtvColor = mKtvColor;
        item.mLineSpacing = mLineSpacing;
        item.mWordKerning = mWordKerning;
        return item;
    }
}
