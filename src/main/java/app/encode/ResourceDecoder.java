package app.encode;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Decodes a source of one type into a {@link Resource} containing some other resource type.
 *
 * @param <T> The type of the source to decode.
 * @param <Z> The type of Resource that will be returned if decoding is successful.
 */
public interface ResourceDecoder<T, Z> {

  /** Returns {@code true} if this decoder can decode the given source. */
  boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

  /**
   * Returns a non-null resource after decoding if the data was decoded successfully and {@code null}
   * if the data was not decoded successfully.
   */
  @Nullable
  Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
      throws IOException;
}
