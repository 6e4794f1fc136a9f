package archivesinjection;

import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileInfoPagerActivity;

/**
 * Hilt entry point that fills the injected members of ArchivesFileInfoPagerActivity.
 */
public interface ArchivesFileInfoPagerActivity_GeneratedInjector {
  void injectArchivesFileInfoPagerActivity(ArchivesFileInfoPagerActivity instance);
}
