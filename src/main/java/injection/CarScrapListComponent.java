package injection;

import com.valdavo.iofficemx.module.carManage.fragment.CarScrapListFragment;

/**
 * Hilt entry point that fills the injected members of CarScrapListFragment.
 */
public interface CarScrapListComponent {
  void inject(CarScrapListFragment instance);
}
