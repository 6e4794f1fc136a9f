package com.valdavo.iofficemx.module.setting.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of GestureLockActivity, called by the app component.
 */
public final class GestureLockActivityInjector {
  public static void injectSettingRepository(GestureLockActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  public static void injectNetworkService(GestureLockActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
