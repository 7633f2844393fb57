// Stand-in for the video engine's (com.alvaza) animated number of an effect property.
package animatable;

import keyframe.KeyframeAnimation;

public class AnimatableFloatValue {
    private final float[] mTimes;
    private final float[] mValues;

    public AnimatableFloatValue(float[] times, float[] values) {
        mTimes = times;
        mValues = values;
    }

    public KeyframeAnimation<Float, Float> createAnimation() {
        return new KeyframeAnimation<Float, Float>(mTimes) {
            @Override
            protected Float value(int from, int to, float fraction) {
                return mValues[from] + (mValues[to] - mValues[from]) * fraction;
            }
        };
    }
}
