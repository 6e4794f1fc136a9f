package com.valdavo.iofficemx.module.forum_kotlin.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of ViewModelPostDetail in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class ViewModelPostDetailKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPostDetail");
  }
}
