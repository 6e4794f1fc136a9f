/*
 * Returns InformationSearchViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.portal;

public final class InformationSearchViewModelKey {
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(InformationSearchViewModelName.get());
  }
}
