package app.background;

import com.valdavo.iofficemx.service.DownloadService;

/**
 * Hilt entry point that fills the injected members of DownloadService.
 */
public interface BackgroundServiceInjector {
  void inject(DownloadService instance);
}
