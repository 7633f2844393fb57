// Stand-in for the video engine's (com.alvaza) keyframe animation of an effect property: values at
// keyframe progresses (0..1), interpolated linearly at the current progress.
package keyframe;

public abstract class KeyframeAnimation<K, A> {
    private final float[] mTimes;
    private float mProgress;

    protected KeyframeAnimation(float[] times) {
        mTimes = times;
    }

    public void setProgress(float progress) {
        mProgress = progress;
    }

    public A getValue() {
        int last = mTimes.length - 1;
        if (last <= 0 || mProgress <= mTimes[0]) {
            return value(0, 0, 0f);
        }
        if (mProgress >= mTimes[last]) {
            return value(last, last, 0f);
        }
        int i = 0;
        while (mProgress > mTimes[i + 1]) {
            i++;
        }
        float span = mTimes[i + 1] - mTimes[i];
        return value(i, i + 1, span > 0 ? (mProgress - mTimes[i]) / span : 0f);
    }

    /** The value between keyframes from and to, at fraction (0..1) of the way. */
    protected abstract A value(int from, int to, float fraction);
}
