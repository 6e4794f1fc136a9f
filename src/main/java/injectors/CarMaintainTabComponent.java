package injectors;

import com.valdavo.iofficemx.module.carManage.activity.CarMaintainTabActivity;

/**
 * Hilt entry point that fills the injected members of CarMaintainTabActivity.
 */
public interface CarMaintainTabComponent {
  void inject(CarMaintainTabActivity instance);
}
