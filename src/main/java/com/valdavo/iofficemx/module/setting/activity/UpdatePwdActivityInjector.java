package com.valdavo.iofficemx.module.setting.activity;

import app.flow.ui.FlowPageCallback;

/**
 * Static setters, one per injected field of UpdatePwdActivity, called by the app component.
 */
public final class UpdatePwdActivityInjector {
  public static void injectNetworkService(UpdatePwdActivity instance, FlowPageCallback value) {
    instance.userRepository = value;
  }
}
