package com.valdavo.iofficemx.module.attendance.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of ClockInRecordViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class ClockInRecordViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.attendance.viewmodel.ClockInRecordViewModel");
  }
}
