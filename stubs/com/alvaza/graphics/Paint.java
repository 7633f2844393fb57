// Stand-in for the video engine's (com.alvaza) paint, on android.graphics.Paint.
package com.alvaza.graphics;

public class Paint {
    final android.graphics.Paint mPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private MaskFilter mMaskFilter;

    public int getAlpha() {
        return mPaint.getAlpha();
    }

    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setColorFilter(ColorMatrixColorFilter filter) {
        mPaint.setColorFilter(filter == null ? null : filter.toAndroid());
    }

    public MaskFilter getMaskFilter() {
        return mMaskFilter;
    }

    public void setMaskFilter(MaskFilter filter) {
        mMaskFilter = filter;
        mPaint.setMaskFilter(filter == null ? null : filter.toAndroid());
    }
}
