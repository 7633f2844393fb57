// Stand-in for the video engine's (com.alvaza) animated colour (channels 0..1) of an effect
// property.
package animatable;

import keyframe.KeyframeAnimation;

public class AnimatableColorValue {
    private final float[] mTimes;
    private final float[][] mValues;

    public AnimatableColorValue(float[] times, float[][] values) {
        mTimes = times;
        mValues = values;
    }

    public KeyframeAnimation<float[], float[]> createAnimation() {
        return new KeyframeAnimation<float[], float[]>(mTimes) {
            @Override
            protected float[] value(int from, int to, float fraction) {
                float[] color = new float[mValues[from].length];
                for (int i = 0; i < color.length; i++) {
                    color[i] = mValues[from][i] + (mValues[to][i] - mValues[from][i]) * fraction;
                }
                return color;
            }
        };
    }
}
