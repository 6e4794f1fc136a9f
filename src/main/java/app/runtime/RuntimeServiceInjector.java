package app.runtime;

import com.valdavo.iofficemx.common.service.GestureLockService;

/**
 * Hilt entry point that fills the injected members of GestureLockService.
 */
public interface RuntimeServiceInjector {
  void inject(GestureLockService instance);
}
