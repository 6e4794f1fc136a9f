package com.valdavo.iofficemx.module.circulation.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of CirculationSetConfirmViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class CirculationSetConfirmViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.circulation.viewmodel.CirculationSetConfirmViewModel");
  }
}
