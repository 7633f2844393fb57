/*
 * A pager indicator title that scales with paging progress on top of its parent's color change. On
 * entering, the scale grows linearly from minScale to 1, and on leaving it shrinks from 1 back to
 * minScale.
 */
package com.template.cut.helperservice;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带有缩放效果的title view
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public float minScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With minScale 0.9 and enterPercent 0.5, the scale is 0.9 + 0.1 × 0.5 = 0.95; at 1 it
        // reaches full size.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // leavePercent 0 gives 1.0 and 1 gives minScale; with minScale 0.9 and 0.5 it gives 0.95.
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * 设置最小缩放倍数
     *
     * @param minScale
     */
    public void setMinScale(float minScale) {
        // Used on the next onEnter or onLeave call; the current scale is not changed here.
        this.minScale = minScale;
    }
}
