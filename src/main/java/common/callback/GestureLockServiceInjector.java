package common.callback;

import com.valdavo.iofficemx.common.service.GestureLockService;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of GestureLockService, called by the app component.
 */
public final class GestureLockServiceInjector {
  public static void injectSettingRepository(GestureLockService instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
