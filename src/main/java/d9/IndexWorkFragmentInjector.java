package d9;

import com.valdavo.iofficemx.module.login.fragment.IndexWorkFragment;

/**
 * Hilt entry point that fills the injected members of IndexWorkFragment.
 */
public interface IndexWorkFragmentInjector {
  void injectIndexWorkFragment(IndexWorkFragment instance);
}
