package app.asset;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;

import androidx.core.util.Pools;

import com.alvaza.base.lib.utils.LogUtil;
import com.alvaza.graphics.BitmapEx;
import com.alvaza.graphics.BitmapExFactory;
import com.alvaza.internal.editor.modal.MGroup;
import com.alvaza.models.AEFragmentInfo;
import com.alvaza.models.internal.LayerInfoProvider;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import media.MediaItem;
import media.ResourceLoader;
import media.ResourceLoader.LoadedResource;

/**
 * Fetches and caches external image assets used by dynamic layers in a composition. Handles retrieving
 * and decoding images.
 */
public class ImageAssetManager {

    /**
     * The locks are static, so they are shared by every instance. The main cache and the group
     * cache each have their own lock.
     */
    public static final Object cacheLock = new Object();
    public static final Object groupCacheLock = new Object();

    /**
     * Bitmap cache used instead of the LRU cache when {@link #useLruCache} is false.
     */
    public final Map<String, BitmapEx> plainCache = new HashMap<>();
    public final Context context;
    public final int maxCacheSize;
    public final int reducedCacheSize;
    public final int maxGroupCacheSize;
    public final int reducedGroupCacheSize;
    public String basePath;
    public ArrayList<String> failedIds;
    public ResourceLoader resourceLoader;
    public LruCache<String, BitmapEx> memoryCache;
    public LruCache<String, BitmapEx> groupMemoryCache;
    public LayerInfoProvider layerInfoProvider;
    public Map<String, MediaItem> mediaById;
    public ArrayList<String> groupIds = null;
    public boolean lowMemory;
    public boolean useLruCache = true;

    public ImageAssetManager(Context context) {

        this.context = context;
        long maxSize = Runtime.getRuntime().maxMemory();
        float blockSize = 1024 * 1024f;
        float blockBgSize = 1024 * 1024f;
        // This clamps to the range 10 MB to 60 MB. For example, a 256 MB heap gives 256/8 = 32 MB,
        // and a 1 GB heap gives 128 MB, which is cut to 60 MB.
        maxCacheSize = (int) Math.max(Math.min(blockSize * 60, (float) (maxSize / 8)), blockSize * 10);
        // This clamps to the range 8 MB to 20 MB. For example, a 256 MB heap gives 256/20 = 12.8
        // MB, and a 100 MB heap gives 5 MB, which is raised to 8 MB.
        maxGroupCacheSize = (int) Math.max(Math.min(blockBgSize * 20, (float) (maxSize / 20)), blockBgSize * 8);
        LogUtil.i("ImageAssetManager", "ImageAssetManager: " + maxCacheSize / blockSize + " bg:" + (float) maxGroupCacheSize / blockBgSize);

        // Used instead of the full sizes when lowMemory is set, e.g. 32 MB becomes 16 MB.
        reducedCacheSize = maxCacheSize / 2;

        reducedGroupCacheSize = maxGroupCacheSize / 2;
    }

    public ImageAssetManager(Context context, ResourceLoader resourceLoader,
                             Map<String, MediaItem> mediaById, boolean lowMem) {
        // The one-argument constructor leaves the caches, failedIds and mediaById null, so lookups
        // need this constructor.
        this(context);
        failedIds = new ArrayList<>();
        this.lowMemory = lowMem;
        // The field initializer has already run, so this is true here. The plain map is used only
        // if the flag is cleared afterwards.
        if (useLruCache) {
            initCaches();
        }
        this.mediaById = mediaById;
        setResourceLoader(resourceLoader);
    }

    public void setLayerInfoProvider(LayerInfoProvider layerInfoProvider) {
        this.layerInfoProvider = layerInfoProvider;
    }

    /**
     * Ids loaded through the group cache; when not set, every id uses the main cache.
     */
    public void setGroupIds(ArrayList<String> groupIds) {
        this.groupIds = groupIds;
    }

    public final AEFragmentInfo.LayerInfo getLayerInfo(String layerId) {
        return layerInfoProvider != null ? layerInfoProvider.getLayerInfo(layerId) : null;
    }

    /**
     * Decodes a bitmap from the stream at the default density.
     */
    public final BitmapEx decodeStream(InputStream is) throws Exception {

        BitmapExFactory.Options opts = new BitmapExFactory.Options();
        opts.inScaled = true;
        opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;


        return BitmapExFactory.decodeStream(is, null, opts);
    }

    /**
     * Returns the bitmap that was previously stored under the key, or null. Null or recycled
     * bitmaps are never stored. In the LRU cache, replacing a key recycles the old bitmap through
     * entryRemoved.
     */
    public final BitmapEx putCachedBitmap(String key, BitmapEx bitmap) {
        synchronized (cacheLock) {
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    if (useLruCache) {
                        return memoryCache.put(key, bitmap);
                    } else {
                        return plainCache.put(key, bitmap);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the image file of the media item from the base path, decodes it and caches it.
     * Files that failed once are not read again.
     */
    public final LoadedResource<?> loadBitmapResource(MediaItem mi, boolean asGroup) {
        LogUtil.i("ImageAssetManager", "readJPGById: " + asGroup + " " + basePath);
        // Without a base path there is nothing to read. The call returns null without marking the
        // id as failed.
        if (TextUtils.isEmpty(basePath)) {
            return null;
        }
        String id = mi.getFileName();
        // setBasePath guarantees a trailing '/', so "img/" + "a.png" gives "img/a.png".
        String path = basePath + id;

        // Failures are recorded by file name, while the cache is keyed by media id.
        if (failedIds.contains(id)) {
            LogUtil.w("ImageAssetManager", "readJPGById: failed: " + id);
            return null;
        }

        BitmapEx bitmap = null;
        InputStream bitmapBytes = null;
        try {

            // A path starting with '/' is read from the file system. Any other path is read
            // relative to the app assets.
            if (basePath.startsWith("/")) {
                bitmapBytes = new FileInputStream(path);
            } else {
                bitmapBytes = context.getAssets().open(path);
            }

            bitmap = decodeStream(bitmapBytes);

        } catch (IOException e) {
            Log.w("ImageAssetManager", "readJPGById>Unable to open", e);
            // Returning here still runs the finally block, so the stream is closed.
            failedIds.add(id);
            return null;
        } catch (Exception e) {
            Log.w("ImageAssetManager", "readJPGById: " + " exception:" + e);
            // Other failures fall through with bitmap still null and end up in the null check
            // below.
            failedIds.add(id);
        } finally {
            if (bitmapBytes != null) {
                try {
                    bitmapBytes.close();
                } catch (IOException e) {
                    LogUtil.w("ImageAssetManager", "readJPGById: close " + e);
                }
            }

        }
        if (bitmap == null) {
            LogUtil.w("ImageAssetManager", "readJPGById: bitmap is null, " + path);
            return null;
        }

        if (asGroup) {
            putGroupBitmap(mi.getId(), bitmap);
        } else {
            putCachedBitmap(mi.getId(), bitmap);
        }
        // The caller owns the returned wrapper and must recycle it. The bitmap stays owned by the
        // cache, which recycles it on eviction.
        return PooledBitmapResource.obtain(bitmap, getLayerInfo(mi.getId()));
    }


    public void setBasePath(String basePath) {
        this.basePath = basePath;
        // Appends the missing slash, e.g. "/sdcard/x" becomes "/sdcard/x/". Null or empty paths
        // are stored unchanged.
        if (!TextUtils.isEmpty(this.basePath) && this.basePath.charAt(this.basePath.length() - 1) != '/')
            this.basePath = this.basePath + '/';
    }


    /**
     * The {@link LoadedResource} is owned by the invoker, and released when no longer needed
     */
    public final LoadedResource<?> resourceForId(String id) {

        // A cache hit returns without taking any lock.
        BitmapEx bitmap = useLruCache ? memoryCache.get(id) : plainCache.get(id);

        if (bitmap != null) return PooledBitmapResource.obtain(bitmap, getLayerInfo(id));

        MediaItem mi = mediaById.get(id);
        if (mi == null) {
            return null;
        }

        // Locking on the media item means loads of the same item run one at a time, while
        // different items can load in parallel.
        synchronized (mi) {
            BitmapEx cached = useLruCache ? memoryCache.get(id) : plainCache.get(id);
            if (cached != null) return PooledBitmapResource.obtain(cached, getLayerInfo(id));
            LoadedResource<?> loadedResource = null;
            if (resourceLoader != null) {
                loadedResource = resourceLoader.loadResource(mi);
                LogUtil.i("ImageAssetManager", "resourceForIdByMedia: " + id + " " + mi + " resource: " + loadedResource);
                if (loadedResource != null) {
                    Object value = loadedResource.getValue();
                    // A resource without a value goes back to its pool, and the file under
                    // basePath is tried instead.
                    if (value == null) {
                        loadedResource.recycle();
                    } else {
                        // Only bitmap resources are cached. Other kinds are returned without
                        // caching.
                        if (loadedResource instanceof PooledBitmapResource) {
                            putCachedBitmap(id, ((PooledBitmapResource) loadedResource).getBitmap());
                        }
                        return loadedResource;
                    }
                }

            }
            return loadBitmapResource(mi, false);
        }
    }

    public LoadedResource<?> getResource(String id) {
        // Ids in the group list go through the group cache. When no list is set, every id uses the
        // main cache.
        return groupIds != null && groupIds.contains(id) ? resourceForMedia(id) : resourceForId(id);
    }

    public final LoadedResource<?> resourceForMedia(String id) {
        BitmapEx bitmap = groupMemoryCache.get(id);

        if (bitmap != null) {
            return PooledBitmapResource.obtain(bitmap, getLayerInfo(id));

        }
        MediaItem mi = mediaById.get(id);
        if (mi == null) {
            return null;
        }

        synchronized (mi) {
            BitmapEx cached = groupMemoryCache.get(id);
            if (cached != null) return PooledBitmapResource.obtain(cached, getLayerInfo(id));
            LoadedResource<?> loadedResource = null;
            if (resourceLoader != null) {
                loadedResource = resourceLoader.loadGroupResource(mi);

                if (loadedResource != null) {
                    Object value = loadedResource.getValue();
                    if (value == null) {
                        loadedResource.recycle();
                    } else {
                        if (loadedResource instanceof PooledBitmapResource) {
                            putGroupBitmap(id, ((PooledBitmapResource) loadedResource).getBitmap());
                        }
                        return loadedResource;
                    }
                }

            }
            return loadBitmapResource(mi, true);
        }
    }

    public final void initCaches() {

        int cacheSize = lowMemory ? reducedCacheSize : maxCacheSize;
        /**
         * 在将缓存对象添加进 LruCache 时，LruCache 会记录当前已缓存对象的总大小 size。LruCache 构造函数中的 maxSize 表示 size 的最大值，超过该值，需要淘汰最少使用的对象。size 的值通过继承 LruCache 并重写 sizeOf() 返回。
         */
        memoryCache = new LruCache<String, BitmapEx>(cacheSize) {

            /**
             * Returns the size of the entry for {@code key} and {@code value} in user-defined
             * units.  The default implementation returns 1 so that size is the number of entries
             * and max size is the maximum number of entries.
             * 返回 key 与 value 的大小。如果返回 maxSize，表示只能容纳一个元素。
             * <p>
             * <p>An entry's size must not change while it is in the cache.
             */
            @Override
            protected int sizeOf(String key, BitmapEx value) {
                // Sizes are counted in bytes, so the cache limit is a byte budget. A recycled
                // bitmap counts as 0.
                return value == null ? 0 : value.isRecycled() ? 0 : value.getByteCount();
            }

            /**
             * Called when an entry is evicted from the cache. Evicted entries are values that
             * have either been explicitly removed due to cache misses, or evicted to make space
             * for new values.
             * <p>
             * <p>This method is invoked when the size of the cache exceeds its maximum size
             * or when an entry is explicitly removed or replaced by the <code>put</code> or
             * <code>remove</code> methods. The value can only be evicted once; subsequent calls
             * with the same <code>key</code> will do nothing.
             * <p>
             * <p>Java implementations should be aware that this method may execute while acquiring a
             * lock on <code>key</code> and <code>value</code>. However implementations should not
             * call back into the public API of this or any other cache.
             *
             * @param evicted  true if the entry is being removed to make space or a conflict
             *                 occured, false if it will be removed or replaced by a new value.
             * @param key      The key of the removed element.
             * @param oldValue The old value of the removed element.
             * @param newValue If non-null, this is what will be stored at <code>key</code> in the map.
             */
            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        BitmapEx oldValue, BitmapEx newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                // Evicted, removed and replaced bitmaps are recycled. Anyone still holding one
                // from the cache can therefore find it recycled. The lock on the bitmap matches
                // the one taken in trimCache.
                if (oldValue != null) {
                    synchronized (oldValue) {
                        oldValue.recycle();
                    }
                }
            }
        };

        int cacheBgSize = lowMemory ? reducedGroupCacheSize : maxGroupCacheSize;
        /**
         * 在将缓存对象添加进 LruCache 时，LruCache 会记录当前已缓存对象的总大小 size。LruCache 构造函数中的 maxSize 表示 size 的最大值，超过该值，需要淘汰最少使用的对象。size 的值通过继承 LruCache 并重写 sizeOf() 返回。
         */
        groupMemoryCache = new LruCache<String, BitmapEx>(cacheBgSize) {

            /**
             * Returns the size of the entry for {@code key} and {@code value} in user-defined
             * units.  The default implementation returns 1 so that size is the number of entries
             * and max size is the maximum number of entries.
             * 返回 key 与 value 的大小。如果返回 maxSize，表示只能容纳一个元素。
             * <p>
             * <p>An entry's size must not change while it is in the cache.
             */
            @Override
            protected int sizeOf(String key, BitmapEx value) {
                return value == null ? 0 : value.isRecycled() ? 0 : value.getByteCount();
            }

            /**
             * Called when an entry is evicted from the cache. Evicted entries are values that
             * have either been explicitly removed due to cache misses, or evicted to make space
             * for new values.
             * <p>
             * <p>This method is invoked when the size of the cache exceeds its maximum size
             * or when an entry is explicitly removed or replaced by the <code>put</code> or
             * <code>remove</code> methods. The value can only be evicted once; subsequent calls
             * with the same <code>key</code> will do nothing.
             * <p>
             * <p>Java implementations should be aware that this method may execute while acquiring a
             * lock on <code>key</code> and <code>value</code>. However implementations should not
             * call back into the public API of this or any other cache.
             *
             * @param evicted  true if the entry is being removed to make space or a conflict
             *                 occured, false if it will be removed or replaced by a new value.
             * @param key      The key of the removed element.
             * @param oldValue The old value of the removed element.
             * @param newValue If non-null, this is what will be stored at <code>key</code> in the map.
             */
            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        BitmapEx oldValue, BitmapEx newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (oldValue != null) {
                    synchronized (oldValue) {
                        oldValue.recycle();
                    }
                }
            }
        };
    }

    public void clear() {

        // Recycles every cached bitmap in both caches.
        trimCache();

        if (groupIds != null) {
            groupIds.clear();
            groupIds = null;
        }

        if (failedIds != null) {
            // Emptying the list lets files that failed before be read again.
            failedIds.clear();
        }

        if (resourceLoader != null) {
            resourceLoader.release();
        }
    }

    public void preload(String id) {
        // Only the side effect of filling the cache is wanted. The wrapper goes straight back to
        // its pool, and the bitmap stays cached.
        LoadedResource<?> loadedResource = resourceForId(id);
        if (loadedResource != null) {
            loadedResource.recycle();
        }
    }

    public final BitmapEx putGroupBitmap(String resourceId, BitmapEx bitmap) {
        synchronized (groupCacheLock) {
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    return groupMemoryCache.put(resourceId, bitmap);
                }
            }
        }
        return null;
    }

    public boolean isSameContext(Context con) {
        return (con == null && context == null) || context.equals(con);
    }

    public void trimCache() {
        synchronized (cacheLock) {
            if (useLruCache) {
                if ((memoryCache.size()) > 0) {
                    // evictAll calls entryRemoved for each entry, which recycles the bitmaps.
                    memoryCache.evictAll();
                }
            } else {
                if (plainCache.size() > 0) {
                    // The plain map has no eviction callback, so each bitmap is recycled by hand
                    // before it is removed.
                    Iterator<Map.Entry<String, BitmapEx>> iterator = plainCache.entrySet().iterator();
                    while (iterator.hasNext()) {
                        BitmapEx bitmap = iterator.next().getValue();
                        if (bitmap != null) {
                            synchronized (bitmap) {
                                bitmap.recycle();
                            }
                        }
                        iterator.remove();
                    }
                    plainCache.clear();
                }
            }
        }
        if (groupMemoryCache.size() > 0) {
            synchronized (groupCacheLock) {
                groupMemoryCache.evictAll();
            }
        }
    }

    public void preloadGroup(String gid) {
        resourceForMedia(gid);
    }

    public void setResourceLoader(ResourceLoader resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    /**
     * Wrappers are reused. After recycle the instance may be handed out again, so it must not be
     * used after that.
     */
    public static class PooledGroupResource extends LoadedResource {
        public static Pools.SynchronizedPool<PooledGroupResource> pool =
                new Pools.SynchronizedPool<>(20);
        public MGroup group;
        public AEFragmentInfo.LayerInfo layer;

        public PooledGroupResource(MGroup group, AEFragmentInfo.LayerInfo layer) {
            this.group = group;
            this.layer = layer;
        }

        public static PooledGroupResource obtain(MGroup group, AEFragmentInfo.LayerInfo layer) {
            PooledGroupResource bitmapResource = pool.acquire();
            if (bitmapResource == null) {
                bitmapResource = new PooledGroupResource(group, layer);
            } else {
                // A reused instance has both fields overwritten before it is returned.
                bitmapResource.layer = layer;
                bitmapResource.group = group;
            }
            return bitmapResource;
        }

        @Override
        public void recycle() {
            // References are cleared before pooling, so a pooled wrapper does not keep the group
            // alive.
            group = null;
            layer = null;
            pool.release(this);

        }

        @Override
        public Object getValue() {
            return getGroup();
        }

        @Override
        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layer;
        }

        public MGroup getGroup() {
            return group;
        }
    }

    /**
     * Same pooling rules as PooledGroupResource.
     */
    public static class PooledBitmapResource extends LoadedResource {
        public static Pools.SynchronizedPool<PooledBitmapResource> pool =
                new Pools.SynchronizedPool<>(20);
        public BitmapEx bitmap;
        public AEFragmentInfo.LayerInfo layer;

        public static PooledBitmapResource obtain(BitmapEx bitmap, AEFragmentInfo.LayerInfo layer) {
            PooledBitmapResource bitmapResource = pool.acquire();
            if (bitmapResource == null) {
                bitmapResource = new PooledBitmapResource();
            }
            bitmapResource.bitmap = bitmap;
            bitmapResource.layer = layer;
            return bitmapResource;
        }

        @Override
        public void recycle() {
            // Recycling the wrapper does not recycle the bitmap, because the cache still owns it.
            bitmap = null;
            layer = null;
            pool.release(this);

        }

        @Override
        public Object getValue() {
            return getBitmap();
        }

        @Override
        public AEFragmentInfo.LayerInfo getLayerInfo() {
            return layer;
        }

        public BitmapEx getBitmap() {
            return bitmap;
        }


    }
}
