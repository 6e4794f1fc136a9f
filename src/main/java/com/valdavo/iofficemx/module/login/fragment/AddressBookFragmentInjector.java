package com.valdavo.iofficemx.module.login.fragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Hilt entry point, and static setters of the injected fields, for AddressBookFragment.
 */
public interface AddressBookFragmentInjector {
  void inject(AddressBookFragment instance);

  static void injectSettingRepository(AddressBookFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  static void injectNetworkService(AddressBookFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
