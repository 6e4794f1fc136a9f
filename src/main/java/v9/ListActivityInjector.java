package v9;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.portal.activity.ListActivity;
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
