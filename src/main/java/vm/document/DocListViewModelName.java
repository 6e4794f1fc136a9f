/*
 * Supplies the fully qualified NewDocListViewModel class name as a constant string.
 */
package vm.document;

public final class DocListViewModelName {
  public static String get() {
    return "com.valdavo.iofficemx.module.document.vm.NewDocListViewModel";
  }
}
