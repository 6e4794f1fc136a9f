package com.valdavo.iofficemx.module.circulation.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CirculationMemberActivity, called by the app component.
 */
public final class CirculationMemberActivityInjector {
  public static void injectNetworkService(CirculationMemberActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CirculationMemberActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
