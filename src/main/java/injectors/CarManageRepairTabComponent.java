package injectors;

import com.valdavo.iofficemx.module.carManage.activity.CarManageRepairTabActivity;

/**
 * Hilt entry point that fills the injected members of CarManageRepairTabActivity.
 */
public interface CarManageRepairTabComponent {
  void inject(CarManageRepairTabActivity instance);
}
