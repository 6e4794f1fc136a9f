package injection;

import com.valdavo.iofficemx.module.carManage.fragment.CarManageRepairListFragment;

/**
 * Hilt entry point that fills the injected members of CarManageRepairListFragment.
 */
public interface CarManageRepairListComponent {
  void inject(CarManageRepairListFragment instance);
}
