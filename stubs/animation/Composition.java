// Stand-in for the video engine's animated-template composition (Lottie's LottieComposition under
// another name): the Lottie composition of an AE template, read through.
package animation;

import android.graphics.Rect;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

public class Composition {
    private final LottieComposition mComposition;

    public Composition(LottieComposition composition) {
        mComposition = composition;
    }

    public Rect getBounds() {
        return mComposition.getBounds();
    }

    /** Length in milliseconds. */
    public float getDuration() {
        return mComposition.getDuration();
    }

    public float getFrameRate() {
        return mComposition.getFrameRate();
    }

    /** The template's images by their id. */
    public Map<String, LottieImageAsset> getImages() {
        return mComposition.getImages();
    }
}
