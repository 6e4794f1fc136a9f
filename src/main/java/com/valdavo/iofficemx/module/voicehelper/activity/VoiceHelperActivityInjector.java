package com.valdavo.iofficemx.module.voicehelper.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of VoiceHelperActivity, called by the app component.
 */
public final class VoiceHelperActivityInjector {
  public static void injectNetworkService(VoiceHelperActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(VoiceHelperActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
