/*
 * Lets the app component fill SettingFragment: inject is the entry point, and each of the three
 * static setters writes one dependency directly into a fragment field, so those fields cannot be
 * private.
 */
package com.valdavo.iofficemx.module.login.fragment;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;
import setting.SettingRepository;

/**
 * Hilt entry point, and static setters of the injected fields, for SettingFragment.
 */
public interface SettingFragmentInjector {
  void inject(SettingFragment instance);

  /**
   * The AttachmentRepository goes into attachmentRepository, and the FlowPageCallback below into
   * loginInfoRepository.
   */
  static void injectFileRepository(SettingFragment instance, AttachmentRepository value) {
    instance.attachmentRepository = value;
  }

  static void injectSettingRepository(SettingFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  static void injectNetworkService(SettingFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
