package app.inject.onlinefile;

import com.valdavo.iofficemx.common.OnlineFileListActivity;

/**
 * Field Injector for {@link OnlineFileListActivity}.
 */
public interface OnlineFileListActivityInjector {
  /**
   * Implementations fill the injected fields of the given instance, which must be non-null.
   */
  void inject(OnlineFileListActivity instance);
}
