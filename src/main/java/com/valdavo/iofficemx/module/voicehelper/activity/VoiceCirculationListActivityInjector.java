package com.valdavo.iofficemx.module.voicehelper.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of VoiceCirculationListActivity, called by the app component.
 */
public final class VoiceCirculationListActivityInjector {
  public static void injectNetworkService(VoiceCirculationListActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(VoiceCirculationListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
