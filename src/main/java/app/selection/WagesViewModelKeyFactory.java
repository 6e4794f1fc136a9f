package app.selection;

import dagger.internal.Preconditions;

/**
 * Key of WagesViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class WagesViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.wage.WagesViewModel");
  }
}
