package com.valdavo.iofficemx.module.voicehelper.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of VoiceFlowListActivity, called by the app component.
 */
public final class VoiceFlowListActivityInjector {
  public static void injectNetworkService(VoiceFlowListActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(VoiceFlowListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
