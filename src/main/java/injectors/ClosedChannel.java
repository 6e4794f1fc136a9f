package injectors;

import com.valdavo.iofficemx.module.carManage.activity.CarManageTabActivity;

/**
 * Hilt entry point that fills the injected members of CarManageTabActivity.
 */
public interface ClosedChannel {
  void inject(CarManageTabActivity instance);
}
