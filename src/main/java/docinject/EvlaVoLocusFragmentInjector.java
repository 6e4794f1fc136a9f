package docinject;

import com.valdavo.iofficemx.module.doc.fragment.EvlaVoLocusFragment;

/**
 * Hilt entry point that fills the injected members of EvlaVoLocusFragment.
 */
public interface EvlaVoLocusFragmentInjector {
  void injectFragment(EvlaVoLocusFragment instance);
}
