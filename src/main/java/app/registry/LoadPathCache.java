/*
 * Caches LoadPath results per data, resource and transcode class triple, storing a sentinel where
 * a triple is known to have no path. get reads the map under a lock on it, then parks its key in
 * keyRef for the next getKey to reuse; put stores under a fresh key because the parked one is
 * mutated by later lookups.
 */
package app.registry;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches load paths keyed by data, resource and transcode class.
 */
public class LoadPathCache {
  /**
   * Stored in place of null, so a cache miss (get returns null) differs from a known absence.
   */
  public static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL =
      new LoadPath<>(Object.class, Object.class, Object.class,
          Collections.singletonList(
              new DecodePath<>(Object.class, Object.class, Object.class,
                  Collections.emptyList(), new UnitTranscoder<>(), null)), null);

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

  @SuppressWarnings("unchecked")
  @Nullable
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
    LoadPath<Data, TResource, Transcode> result;
    synchronized (cache) {
      result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
    }
    // Parked only after the map read, since the key must not change while the lookup uses it.
    keyRef.set(key);
    return result;
  }

  public final MultiClassKey getKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // getAndSet(null) hands the spare key to one caller at most; others allocate a new key.
    MultiClassKey key = keyRef.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  public boolean isEmptyResource(@Nullable LoadPath<?, ?, ?> result) {
    return NO_PATHS_SIGNAL.equals(result);
  }

  /**
   * A null result becomes the sentinel, so later get calls see the sentinel instead of a miss.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                  @Nullable LoadPath<?, ?, ?> result) {
    synchronized (cache) {
      cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
          result == null ? NO_PATHS_SIGNAL : result);
    }
  }
}
