package archivesinjection;

import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileWebFragment;

/**
 * Hilt entry point that fills the injected members of ArchivesFileWebFragment.
 */
public interface ArchivesFileWebFragment_GeneratedInjector {
  void injectArchivesFileWebFragment(ArchivesFileWebFragment instance);
}
