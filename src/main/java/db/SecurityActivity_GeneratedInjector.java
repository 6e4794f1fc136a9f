package db;

import com.valdavo.iofficemx.module.setting.activity.SecurityActivity;

/**
 * Hilt entry point that fills the injected members of SecurityActivity.
 */
public interface SecurityActivity_GeneratedInjector {
  void inject(SecurityActivity instance);
}
