package com.valdavo.iofficemx.module.circulation.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CirculationListFragment, called by the app component.
 */
public final class CirculationListFragmentInjector {
  public static void injectNetworkService(CirculationListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CirculationListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
