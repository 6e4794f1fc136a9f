package vm.flow;

public final class FlowRollbackViewModelKey implements qh.a {
  /**
   * The key is derived from FlowRollbackViewModelName, so change both together.
   */
  public static String get() {
    return tg.d_2.d(FlowRollbackViewModelName.get());
  }
}
