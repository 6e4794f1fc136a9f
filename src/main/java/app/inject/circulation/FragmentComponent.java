package app.inject.circulation;

import com.valdavo.iofficemx.module.circulation.fragment.CirculationListFragment;

/**
 * Hilt entry point that fills the injected members of CirculationListFragment.
 */
public interface FragmentComponent {
  void inject(CirculationListFragment instance);
}
