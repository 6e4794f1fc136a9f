package com.valdavo.iofficemx.module.setting.activity;

/**
 * Hilt entry point that fills the injected members of UpdatePwdActivity.
 */
public interface UpdatePwdActivity_GeneratedInjector {
  void inject(UpdatePwdActivity instance);
}
