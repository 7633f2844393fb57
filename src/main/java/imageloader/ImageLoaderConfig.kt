/*
 * A single static entry point that loads a drawable resource through the caller's Glide
 * RequestManager, with rounded corners when asked.
 */
package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Shows a drawable resource (animated ones play) in an image view through Glide.
 */
object ImageLoaderConfig {

    /**
     * @param roundingRadius corner radius in pixels, 0 for square corners
     */
    @JvmStatic
    fun display(requestManager: RequestManager, imageView: ImageView, @DrawableRes resId: Int, roundingRadius: Int) {
        val request = requestManager.load(resId)
        // A zero or negative radius skips the transform. RoundedCorners takes pixels, so a radius
        // in dp has to be converted by the caller.
        if (roundingRadius > 0) {
            request.transform(RoundedCorners(roundingRadius)).into(imageView)
        } else {
            request.into(imageView)
        }
    }
}
