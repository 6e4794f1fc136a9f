package vm.portal;

public final class InformationSearchViewModelKey implements qh.a {
  /**
   * The key is derived from InformationSearchViewModelName, so change both together.
   */
  public static String get() {
    return tg.d_2.d(InformationSearchViewModelName.get());
  }
}
