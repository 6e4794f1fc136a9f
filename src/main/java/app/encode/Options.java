package app.encode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A collection of key value pairs used to configure resource decoders and encoders at runtime.
 *
 * <p>Keys must never be {@code null}.
 */
public final class Options implements Key {
  /**
   * Entries are kept sorted by key hash. Digest order therefore does not follow insertion order,
   * except among keys whose hashes collide.
   */
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  /**
   * The cast relies on each entry pairing an Option<T> with a T, as set does.
   */
  @SuppressWarnings("unchecked")
  public static <T> void updateEntry(
      @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest digest) {
    option.update((T) value, digest);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // This walks entries in map order, so equal Options built in a different order give the same
    // digest.
    for (int i = 0; i < values.size(); i++) {
      Option<?> option = values.keyAt(i);
      Object value = values.valueAt(i);
      updateEntry(option, value, messageDigest);
    }
  }

  /**
   * Returns the current value for the given {@code option} if it exists, or the {@code option}'s
   * default value if not.
   *
   * @param option The option to look for.
   * @param <T> The type of the {@code option}'s value.
   */
  @Nullable
  public <T> T get(@NonNull Option<T> option) {
    // containsKey is checked rather than the stored value, so an option that was never set falls
    // back to its default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  /**
   * Adds all the values contained in the given {@link Options} object to this Options object.
   *
   * <p>Keys present in both will have the value present in the passed in {@link Options} object.
   */
  public void putAll(@NonNull Options other) {
    // Entries from other overwrite entries here that have an equal key.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  /**
   * Sets the value for the given {@code option}, overwriting any previous values. The old value, if
   * one was set, will be removed.
   *
   * @param option The option the value corresponds to.
   * @param value The value to set the {@code option} to.
   * @param <T> The type of the {@code option}'s value.
   */
  @NonNull
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    // A later set with an equal-keyed option replaces the earlier value.
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Equality follows the entries, keyed by option key, so Options with the same settings
      // compare equal.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
