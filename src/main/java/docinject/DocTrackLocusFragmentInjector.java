package docinject;

import com.valdavo.iofficemx.module.doc.fragment.DocTrackLocusFragment;

/**
 * Hilt entry point that fills the injected members of DocTrackLocusFragment.
 */
public interface DocTrackLocusFragmentInjector {
  void injectFragment(DocTrackLocusFragment instance);
}
