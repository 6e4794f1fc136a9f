package di;

import com.valdavo.iofficemx.module.document.fragment.NewDocListFragment;

/**
 * Hilt entry point that fills the injected members of NewDocListFragment.
 */
public interface NewDocListFragmentInjector {
  void injectNewDocListFragment(NewDocListFragment instance);
}
