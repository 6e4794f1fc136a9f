package com.valdavo.iofficemx.module.voicehelper.activity;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of VoiceDirListActivity, called by the app component.
 */
public final class VoiceDirListActivityInjector {
  public static void injectNetworkService(VoiceDirListActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(VoiceDirListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
