/*
 * Supplies the fully qualified PortalRecordViewModel class name as a constant string.
 */
package vm.portal;

public final class PortalRecordViewModelName {
  public static String get() {
    return "com.valdavo.iofficemx.module.portal.viewmodel.PortalRecordViewModel";
  }
}
