package com.valdavo.iofficemx.module.login.activity;

import app.flow.ui.FlowPageCallback;

/**
 * Static setters, one per injected field of GesturePwdLoginActivity, called by the app component.
 */
public final class GesturePwdLoginActivityInjector {
  public static void injectNetworkService(GesturePwdLoginActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
