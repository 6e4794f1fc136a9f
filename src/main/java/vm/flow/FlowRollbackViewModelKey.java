/*
 * Returns FlowRollbackViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.flow;

public final class FlowRollbackViewModelKey {
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(FlowRollbackViewModelName.get());
  }
}
