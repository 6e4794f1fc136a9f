package docinject;

import com.valdavo.iofficemx.module.doc.fragment.EvlaVoFormFragment;

/**
 * Hilt entry point that fills the injected members of EvlaVoFormFragment.
 */
public interface EvlaVoFormFragmentInjector {
  void injectFragment(EvlaVoFormFragment instance);
}
