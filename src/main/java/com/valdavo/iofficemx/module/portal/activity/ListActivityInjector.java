package com.valdavo.iofficemx.module.portal.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of ListActivity, called by the app component.
 */
public final class ListActivityInjector {
  public static void injectSettingRepository(ListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  public static void injectNetworkService(ListActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
