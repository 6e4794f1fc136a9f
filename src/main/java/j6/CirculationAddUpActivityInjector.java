package j6;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CirculationAddUpActivity, called by the app component.
 */
public final class CirculationAddUpActivityInjector {
  public static void injectNetworkService(CirculationAddUpActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CirculationAddUpActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
