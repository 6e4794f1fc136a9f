package docinject;

import com.valdavo.iofficemx.module.doc.fragment.DocTrackFormFragment;

/**
 * Hilt entry point that fills the injected members of DocTrackFormFragment.
 */
public interface DocTrackFormFragmentInjector {
  void injectFragment(DocTrackFormFragment instance);
}
