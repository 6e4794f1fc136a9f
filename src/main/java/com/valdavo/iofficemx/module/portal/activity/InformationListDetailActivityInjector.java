package com.valdavo.iofficemx.module.portal.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of InformationListDetailActivity, called by the app component.
 */
public final class InformationListDetailActivityInjector {
  public static void injectSettingRepository(InformationListDetailActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }

  public static void injectNetworkService(InformationListDetailActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
