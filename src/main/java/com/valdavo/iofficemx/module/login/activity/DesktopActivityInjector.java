/*
 * Lets the app component fill DesktopActivity: inject is the entry point, and each static setter
 * writes one dependency straight into an activity field, so those fields cannot be private.
 */
package com.valdavo.iofficemx.module.login.activity;

import app.flow.ui.FlowPageCallback;
import repository.NotificationRepository;
import setting.SettingRepository;

/**
 * Hilt entry point, and static setters of the injected fields, for DesktopActivity.
 */
public interface DesktopActivityInjector {
  void inject(DesktopActivity instance);

  static void injectMessageRepository(DesktopActivity instance, NotificationRepository value) {
    instance.unreadRepository = value;
  }

  static void injectSettingRepository(DesktopActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  /**
   * The FlowPageCallback goes into employeeSession, whatever the setter's own name suggests.
   */
  static void injectNetworkService(DesktopActivity instance, FlowPageCallback value) {
    instance.employeeSession = value;
  }
}
