package com.valdavo.iofficemx.module.login.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Hilt entry point, and static setters of the injected fields, for WorkAddUpFragment.
 */
public interface WorkAddUpFragmentInjector {
  void inject(WorkAddUpFragment instance);

  static void injectNetworkService(WorkAddUpFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  static void injectSettingRepository(WorkAddUpFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
