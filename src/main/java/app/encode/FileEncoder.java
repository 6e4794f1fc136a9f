package app.encode;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An interface for writing data from a resource to a file.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface FileEncoder<T> {

  /**
   * Writes data into file, configured by options; the boolean result reports the outcome.
   */
  boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
