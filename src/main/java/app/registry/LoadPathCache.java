package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.i_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import transcode.DefaultTranscoder;

import key.MultiClassKey;

/**
 * Caches load paths keyed by data, resource and transcode class.
 */
public class LoadPathCache {
  /**
   * Stored in place of a null result, so a cached "no paths" differs from a miss, where get
   * returns null.
   */
  public static final i_2<?, ?, ?> NO_PATHS_SIGNAL =
      new i_2<>(Object.class, Object.class, Object.class,
          Collections.singletonList(
              new com.bumptech.glide.load.engine.e_2<>(Object.class, Object.class, Object.class,
                  Collections.emptyList(), new DefaultTranscoder<>(), null)), null);

  public final ArrayMap<MultiClassKey, i_2<?, ?, ?>> cache = new ArrayMap<>();
  /**
   * Holds at most one spare key for get() to reuse.
   */
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  @SuppressWarnings("unchecked")
  @Nullable
  public <Data, TResource, Transcode> i_2<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
    i_2<Data, TResource, Transcode> result;
    synchronized (cache) {
      result = (i_2<Data, TResource, Transcode>) cache.get(key);
    }
    // The key goes back to the spare slot for reuse. put() builds a fresh key because the map
    // keeps it.
    keyRef.set(key);
    return result;
  }

  public final MultiClassKey getKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) hands the spare to only one thread. A concurrent caller allocates instead.
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyResource(@Nullable i_2<?, ?, ?> result) {
    return NO_PATHS_SIGNAL.equals(result);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                  @Nullable i_2<?, ?, ?> result) {
    synchronized (cache) {
      // A null result is cached as NO_PATHS_SIGNAL. Callers test it with isEmptyResource.
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
          result == null ? NO_PATHS_SIGNAL : result);
    }
  }
}
