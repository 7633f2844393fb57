// Stand-in for the video engine's (com.alvaza) template resource loader.
package media;

import com.alvaza.models.AEFragmentInfo;

public interface ResourceLoader {
    LoadedResource<?> loadResource(MediaItem item);

    LoadedResource<?> loadGroupResource(MediaItem item);

    void release();

    /** A loaded resource, owned by who asked for it until recycled. */
    abstract class LoadedResource<T> {
        public abstract T getValue();

        public abstract void recycle();

        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return null;
        }
    }
}
