package com.valdavo.iofficemx.module.carManage.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarScrapListFragment, called by the app component.
 */
public final class CarScrapListFragmentInjector {
  public static void injectNetworkService(CarScrapListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarScrapListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
