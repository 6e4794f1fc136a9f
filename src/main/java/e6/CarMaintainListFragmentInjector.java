package e6;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragment;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CarMaintainListFragment, called by the app component.
 */
public final class CarMaintainListFragmentInjector {
  public static void injectNetworkService(CarMaintainListFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(CarMaintainListFragment instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
