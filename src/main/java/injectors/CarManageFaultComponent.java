package injectors;

import com.valdavo.iofficemx.module.carManage.activity.CarManageFaultActivity;

/**
 * Hilt entry point that fills the injected members of CarManageFaultActivity.
 */
public interface CarManageFaultComponent {
  void inject(CarManageFaultActivity instance);
}
