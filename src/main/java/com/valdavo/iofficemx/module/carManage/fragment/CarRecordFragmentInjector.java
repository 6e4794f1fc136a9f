package com.valdavo.iofficemx.module.carManage.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarRecordFragment, called by the app component.
 */
public final class CarRecordFragmentInjector {
  public static void injectNetworkService(CarRecordFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarRecordFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
