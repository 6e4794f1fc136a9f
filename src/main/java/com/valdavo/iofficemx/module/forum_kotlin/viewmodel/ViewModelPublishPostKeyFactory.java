package com.valdavo.iofficemx.module.forum_kotlin.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of ViewModelPublishPost in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class ViewModelPublishPostKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPublishPost");
  }
}
