package di;

import com.valdavo.iofficemx.supervise.ui.DetailsInfoFragment;

/**
 * Hilt entry point that fills the injected members of DetailsInfoFragment.
 */
public interface FragmentInjector {
  void injectFragment(DetailsInfoFragment instance);
}
