/*
 * Supplies the fully qualified InformationSearchViewModel class name as a constant string.
 */
package vm.portal;

/**
 * 资讯搜索
 *
 */
public final class InformationSearchViewModelName {
  public static String get() {
    return "com.valdavo.iofficemx.module.portal.viewmodel.InformationSearchViewModel";
  }
}
