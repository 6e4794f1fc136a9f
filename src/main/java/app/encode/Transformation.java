package app.encode;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Being a Key, a transformation supplies updateDiskCacheKey, so its settings can take part in digests
 * alongside Options.
 */
public interface Transformation<T> extends Key {

    /**
     * Returns a transformed resource.
     *
     * @param context       Context.
     * @param buttonResource      The associated resource object that wraps the Object to be
     *                      transformed.
     * @param outWidth  The ideal width of the transformed resource (the transformed resource does not
     *                  have to be exactly this width).
     * @param outHeight The ideal height of the transformed resource (the transformed resource does not
     *                  have to be exactly this height).
     */
    @NonNull
    Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> buttonResource, int outWidth, int outHeight);
}
