package com.valdavo.iofficemx.module.carManage.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarMaintainListFragment, called by the app component.
 */
public final class CarMaintainListFragmentInjector {
  public static void injectNetworkService(CarMaintainListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarMaintainListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
