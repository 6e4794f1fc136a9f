/*
 * Keeps FileEncoder registrations in insertion order and finds the first whose data class is the
 * requested class or a supertype of it, both under the registry's lock.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.encode.FileEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all known {@link FileEncoder}s.
 */
public class EncoderRegistry {
  public final List<EncoderEntry<?>> encoders = new ArrayList<>();

  /**
   * Appends only, so an earlier entry for a supertype always wins in find over a later, more
   * specific one.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Data> void register(
      @NonNull Class<Data> dataClass, @NonNull FileEncoder<Data> encoder) {
    encoders.add(new EncoderEntry<>(dataClass, encoder));//保存到list
  }

  /**
   * Returns the earliest registered {@link FileEncoder} that can encode the given class, or null
   * if there is none.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  @Nullable
  public synchronized <T> FileEncoder<T> find(@NonNull Class<T> dataClass) {
    // Linear scan returns the first match; null means no registered class is assignable from
    // dataClass.
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i); //从list获取数据
      if (entry.handles(dataClass)) { //如果匹配
        return (FileEncoder<T>) entry.encoder; //把element类型强转
      }
    }

    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final FileEncoder<T> encoder;

    public EncoderEntry(@NonNull Class<T> dataClass, @NonNull FileEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    public boolean handles(@NonNull Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
