package com.valdavo.iofficemx.module.carManage.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarManageFaultListFragment, called by the app component.
 */
public final class CarManageFaultListFragmentInjector {
  public static void injectNetworkService(CarManageFaultListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarManageFaultListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
