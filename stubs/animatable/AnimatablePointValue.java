// Stand-in for the video engine's (com.alvaza) animated point of an effect property.
package animatable;

import android.graphics.PointF;

import keyframe.KeyframeAnimation;

public class AnimatablePointValue {
    private final float[] mTimes;
    private final PointF[] mValues;

    public AnimatablePointValue(float[] times, PointF[] values) {
        mTimes = times;
        mValues = values;
    }

    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new KeyframeAnimation<PointF, PointF>(mTimes) {
            @Override
            protected PointF value(int from, int to, float fraction) {
                return new PointF(mValues[from].x + (mValues[to].x - mValues[from].x) * fraction,
                        mValues[from].y + (mValues[to].y - mValues[from].y) * fraction);
            }
        };
    }
}
