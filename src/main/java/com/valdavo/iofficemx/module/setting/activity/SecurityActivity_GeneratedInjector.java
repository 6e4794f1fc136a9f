package com.valdavo.iofficemx.module.setting.activity;

/**
 * Hilt entry point that fills the injected members of SecurityActivity.
 */
public interface SecurityActivity_GeneratedInjector {
  void inject(SecurityActivity instance);
}
