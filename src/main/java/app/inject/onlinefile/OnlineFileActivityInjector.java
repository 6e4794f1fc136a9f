package app.inject.onlinefile;

import com.valdavo.iofficemx.common.OnlineFileActivity;

/**
 * Field Injector for {@link OnlineFileActivity}.
 */
public interface OnlineFileActivityInjector {
  /**
   * Implementations fill the injected fields of the given instance, which must be non-null.
   */
  void inject(OnlineFileActivity instance);
}
