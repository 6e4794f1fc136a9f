package com.valdavo.iofficemx.module.doc.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of DocTrackFormViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class DocTrackFormViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.doc.viewmodel.DocTrackFormViewModel");
  }
}
