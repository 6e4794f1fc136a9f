package com.valdavo.iofficemx.module.login.activity;

/**
 * Hilt entry point that fills the injected members of LinkSignActivity.
 */
public interface LinkSignActivityInjector {
  void injectLinkSignActivity(LinkSignActivity instance);
}
