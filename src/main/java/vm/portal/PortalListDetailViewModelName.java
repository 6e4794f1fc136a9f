/*
 * Supplies the fully qualified PortalListDetailViewModel class name as a constant string.
 */
package vm.portal;

public final class PortalListDetailViewModelName {
  public static String get() {
    return "com.valdavo.iofficemx.module.portal.viewmodel.PortalListDetailViewModel";
  }
}
