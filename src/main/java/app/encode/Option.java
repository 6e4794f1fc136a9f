package app.encode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

/**
 * An immutable key class that holds a key, an optional default value and the {@link Updater}
 * used to add a value for this option to a {@link MessageDigest}.
 *
 * <p>Two options are equal if their keys are equal.
 *
 * @param <T> The data type of the underlying value.
 */
public final class Option<T> {
  /**
   * An option with this updater adds nothing to a digest, so its value never changes an Options
   * digest.
   */
  public static final Updater<Object> EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(
            @NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  public final T value;

  public final String key;

  public final Updater<T> updater;

  /**
   * Cached bytes of key, filled in lazily by getKeyBytes.
   */
  public volatile byte[] keyBytes;

  public Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }

  /**
   * Returns an {@link Option} for the key, default value and updater.
   *
   * @param key The non-null key identifying the type and location of the value within the digest.
   * @param value An optional default value specific to this key that will be used when no other
   *     {@code value} is given.
   * @param updater Adds the option's key and value to a digest.
   * @param <T> The data type of the underlying value.
   */
  @NonNull
  public static <T> Option<T> create(
      @NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
    return new Option<>(key, value, updater);
  }

  @NonNull
  public static <T> Updater<T> emptyUpdater() {
    // This unchecked cast cannot fail in use because the shared updater never reads its value.
    return (Updater<T>) EMPTY_UPDATER;
  }

  @NonNull
  public static <T> Option<T> withoutValue(@NonNull String key) {
    // The default is null, so Options.get returns null for this option until a value is set.
    return new Option<>(key, null, emptyUpdater());
  }

  @NonNull
  public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
    // The value is only a default; with the empty updater it never reaches a digest.
    return new Option<>(key, value, Option.<T>emptyUpdater());
  }

  /**
   * Returns the default value given when this option was created.
   */
  @Nullable
  public T getValue() {
    return value;
  }

  @NonNull
  public final byte[] getKeyBytes() {
    // Two threads may both fill the cache here; key is final, so both store equal bytes.
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @Override
  public boolean equals(Object o) {
    // Only the key is compared, so options sharing a key but with different defaults or updaters
    // are one map entry.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * The key bytes are computed on the first call and reused after that.
   */
  public void update(@NonNull T value, @NonNull MessageDigest digest) {
    updater.update(getKeyBytes(), value, digest);
  }

  /**
   * An interface for updating an Option's digest input.
   *
   * @param <T> The type of the value contained by the option.
   */
  public interface Updater<T> {

    /**
     * Update the {@link MessageDigest} with the given key and value.
     *
     * @param keyBytes The key bytes for the option.
     * @param value The option's value.
     * @param messageDigest The digest to update.
     */
    void update(
        @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
  }
}
