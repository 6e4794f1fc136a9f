package com.valdavo.iofficemx.module.forgetPassword.viewmodel;

import dagger.internal.Preconditions;

/**
 * Key of ModifyPasswordViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class ModifyPasswordViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.forgetPassword.viewmodel.ModifyPasswordViewModel");
  }
}
