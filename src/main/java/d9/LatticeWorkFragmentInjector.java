package d9;

import com.valdavo.iofficemx.module.login.fragment.LatticeWorkFragment;

/**
 * Hilt entry point that fills the injected members of LatticeWorkFragment.
 */
public interface LatticeWorkFragmentInjector {
  void injectLatticeWorkFragment(LatticeWorkFragment instance);
}
