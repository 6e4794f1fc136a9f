package com.valdavo.iofficemx.module.circulation.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CirculationListActivity, called by the app component.
 */
public final class CirculationListActivityInjector {
  public static void injectNetworkService(CirculationListActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CirculationListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
