package injection;

import com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragment;

/**
 * Hilt entry point that fills the injected members of CarMaintainListFragment.
 */
public interface CarMaintainListComponent {
  void inject(CarMaintainListFragment instance);
}
