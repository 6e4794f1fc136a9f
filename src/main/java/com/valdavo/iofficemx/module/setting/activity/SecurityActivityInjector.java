package com.valdavo.iofficemx.module.setting.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of SecurityActivity, called by the app component.
 */
public final class SecurityActivityInjector {
  public static void injectSettingRepository(SecurityActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  public static void injectNetworkService(SecurityActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
