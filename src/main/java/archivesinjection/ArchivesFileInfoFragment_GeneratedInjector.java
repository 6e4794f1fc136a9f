package archivesinjection;

import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileInfoFragment;

/**
 * Hilt entry point that fills the injected members of ArchivesFileInfoFragment.
 */
public interface ArchivesFileInfoFragment_GeneratedInjector {
  void injectArchivesFileInfoFragment(ArchivesFileInfoFragment instance);
}
