package injection;

import com.valdavo.iofficemx.module.carManage.fragment.CarManagePayListFragment;

/**
 * Hilt entry point that fills the injected members of CarManagePayListFragment.
 */
public interface CarManagePayListComponent {
  void inject(CarManagePayListFragment instance);
}
