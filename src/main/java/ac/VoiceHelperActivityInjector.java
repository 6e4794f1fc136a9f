package ac;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.voicehelper.activity.VoiceHelperActivity;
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
