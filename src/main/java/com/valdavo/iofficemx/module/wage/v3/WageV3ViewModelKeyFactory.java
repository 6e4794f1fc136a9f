package com.valdavo.iofficemx.module.wage.v3;

import dagger.internal.Preconditions;

/**
 * Key of WageV3ViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class WageV3ViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.wage.v3.WageV3ViewModel");
  }
}
