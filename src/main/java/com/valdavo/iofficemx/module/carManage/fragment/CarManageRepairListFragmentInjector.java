package com.valdavo.iofficemx.module.carManage.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarManageRepairListFragment, called by the app component.
 */
public final class CarManageRepairListFragmentInjector {
  public static void injectNetworkService(CarManageRepairListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarManageRepairListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
