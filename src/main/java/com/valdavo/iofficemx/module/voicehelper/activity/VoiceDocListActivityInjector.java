package com.valdavo.iofficemx.module.voicehelper.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of VoiceDocListActivity, called by the app component.
 */
public final class VoiceDocListActivityInjector {
  public static void injectNetworkService(VoiceDocListActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(VoiceDocListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
