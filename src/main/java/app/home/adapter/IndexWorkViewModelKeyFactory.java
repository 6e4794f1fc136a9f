package app.home.adapter;

import dagger.internal.Preconditions;

/**
 * Key of IndexWorkViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class IndexWorkViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.login.adapter.IndexWorkViewModel");
  }
}
