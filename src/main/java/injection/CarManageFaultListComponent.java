package injection;

import com.valdavo.iofficemx.module.carManage.fragment.CarManageFaultListFragment;

/**
 * Hilt entry point that fills the injected members of CarManageFaultListFragment.
 */
public interface CarManageFaultListComponent {
  void inject(CarManageFaultListFragment instance);
}
