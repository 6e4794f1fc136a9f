package app.callbacks;

import dagger.internal.Preconditions;

/**
 * Key of UpdatePwdStrengthViewModel in the Hilt view-model map; the same string as its entry in AppComponentImpl.
 */
public final class UpdatePwdStrengthViewModelKeyFactory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.valdavo.iofficemx.module.login.viewmodel.UpdatePwdStrengthViewModel");
  }
}
