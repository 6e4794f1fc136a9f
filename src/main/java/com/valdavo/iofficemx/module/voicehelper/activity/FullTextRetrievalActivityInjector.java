package com.valdavo.iofficemx.module.voicehelper.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of FullTextRetrievalActivity, called by the app component.
 */
public final class FullTextRetrievalActivityInjector {
  public static void injectNetworkService(FullTextRetrievalActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(FullTextRetrievalActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
