package com.valdavo.iofficemx.module.wage.v2;

import dagger.internal.Preconditions;

/**
 * Key of WageV2ViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class WageV2ViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.wage.v2.WageV2ViewModel");
  }
}
