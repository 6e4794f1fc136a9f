package injectors;

import com.valdavo.iofficemx.module.carManage.activity.CarManagePayActivity;

/**
 * Hilt entry point that fills the injected members of CarManagePayActivity.
 */
public interface CarManagePayComponent {
  void inject(CarManagePayActivity instance);
}
