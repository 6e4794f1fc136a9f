/*
 * Returns PortalListDetailViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.portal;

public final class PortalListDetailViewModelKey {
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PortalListDetailViewModelName.get());
  }
}
