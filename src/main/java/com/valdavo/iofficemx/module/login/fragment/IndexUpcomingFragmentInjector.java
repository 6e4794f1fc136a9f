package com.valdavo.iofficemx.module.login.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Hilt entry point, and static setters of the injected fields, for IndexUpcomingFragment.
 */
public interface IndexUpcomingFragmentInjector {
  void inject(IndexUpcomingFragment instance);

  static void injectNetworkService(IndexUpcomingFragment instance, FlowPageCallback value) {
    instance.loginInfoService = value;
  }

  static void injectSettingRepository(IndexUpcomingFragment instance, SettingRepository value) {
    instance.settingService = value;
  }
}
