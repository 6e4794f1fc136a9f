package com.valdavo.iofficemx.module.circulation.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CirculationAddUpActivity, called by the app component.
 */
public final class CirculationAddUpActivityInjector {
  public static void injectNetworkService(CirculationAddUpActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CirculationAddUpActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
