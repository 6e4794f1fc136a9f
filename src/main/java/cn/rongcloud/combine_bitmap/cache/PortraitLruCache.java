package cn.rongcloud.combine_bitmap.cache;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

/**
 * In-memory LRU cache of bitmaps keyed by string, with its budget set to one eighth of the maximum
 * heap and measured in kilobytes. The single instance comes from a holder class, and the
 * constructor is private.
 */
public class PortraitLruCache {
    private LruCache<String, Bitmap> memoryCache;


    public static class PortraitLruCacheHelper {
        private final static PortraitLruCache CACHE_LOADER = new PortraitLruCache();
    }

    public static PortraitLruCache getInstance() {
        return PortraitLruCacheHelper.CACHE_LOADER;
    }

    /**
     * 添加图片到内存缓存中
     */
    public void addBitmapToMemory(String key, Bitmap bitmap) {
        // Adds only when the key is absent, so an existing bitmap is never replaced; the lookup
        // also marks that entry as recently used.
        if (getBitmapFromMemory(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemory(String key) {
        return memoryCache.get(key);
    }

    private PortraitLruCache() {

        // A 256 MB heap limit gives 262144 KB and a cacheSize of 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(@NonNull String key, @NonNull Bitmap value) {
                // Kilobytes, to match the budget unit. A 70x70 ARGB_8888 bitmap has 280 bytes per
                // row, so 280*70/1024 gives 19 after integer division.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
    }
}
