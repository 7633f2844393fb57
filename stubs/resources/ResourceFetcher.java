// Stand-in for the video engine's source of template layer pictures, which the renderer asks
// for each layer it draws.
package resources;

import com.airbnb.lottie.LottieImageAsset;
import com.alvaza.utils.internal.Result;

public interface ResourceFetcher {
    /** The picture for the request, or null when there is none. */
    Result<?> fetch(LottieImageAsset request);

    /** A small picture for the request, or null. */
    Result<?> fetchThumbnail(LottieImageAsset request);

    /** Forgets what was fetched, so everything is fetched anew. */
    void reset();
}
