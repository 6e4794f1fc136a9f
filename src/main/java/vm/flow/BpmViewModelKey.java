/*
 * Returns BpmViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.flow;

public final class BpmViewModelKey {
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BpmViewModelName.get());
  }
}
