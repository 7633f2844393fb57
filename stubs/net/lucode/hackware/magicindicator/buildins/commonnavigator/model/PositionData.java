/*
 * Stand-in for MagicIndicator's PositionData (MagicIndicator is not served here): where one tab
 * of a CommonNavigator lies, in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * MagicIndicator's PositionData also holds content bounds and height and center helpers; this stub
 * keeps only the outer rectangle and width.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }
}
