/*
 * Supplies the fully qualified FlowRollbackViewModel class name as a constant string.
 */
package vm.flow;

public final class FlowRollbackViewModelName {
  public static String get() {
    return "com.valdavo.iofficemx.module.flow.viewmodel.FlowRollbackViewModel";
  }
}
