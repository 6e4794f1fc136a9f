package com.valdavo.iofficemx.archivesmanage.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of ArchivesFileViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class ArchivesFileViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModel");
  }
}
