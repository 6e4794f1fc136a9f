package com.valdavo.iofficemx.module.login.activity;

/**
 * Hilt entry point that fills the injected members of LoginActivity.
 */
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity instance);
}
