package com.valdavo.iofficemx.module.carManage.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarManagePayListFragment, called by the app component.
 */
public final class CarManagePayListFragmentInjector {
  public static void injectNetworkService(CarManagePayListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarManagePayListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
