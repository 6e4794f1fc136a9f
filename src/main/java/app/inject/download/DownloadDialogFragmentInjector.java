package app.inject.download;

import com.valdavo.iofficemx.module.common.DownloadDialogFragment;

/**
 * Field Injector for {@link DownloadDialogFragment}.
 */
public interface DownloadDialogFragmentInjector {
  /**
   * Implementations fill the injected fields of the given instance, which must be non-null.
   */
  void inject(DownloadDialogFragment instance);
}
