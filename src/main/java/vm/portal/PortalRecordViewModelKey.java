/*
 * Returns PortalRecordViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.portal;

public final class PortalRecordViewModelKey {
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PortalRecordViewModelName.get());
  }
}
