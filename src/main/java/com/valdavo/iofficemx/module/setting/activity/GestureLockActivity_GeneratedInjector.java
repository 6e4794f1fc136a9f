package com.valdavo.iofficemx.module.setting.activity;

/**
 * Hilt entry point that fills the injected members of GestureLockActivity.
 */
public interface GestureLockActivity_GeneratedInjector {
  void inject(GestureLockActivity instance);
}
