package vm.portal;

public final class PortalListDetailViewModelKey implements qh.a {
  /**
   * The key is derived from PortalListDetailViewModelName, so change both together.
   */
  public static String get() {
    return tg.d_2.d(PortalListDetailViewModelName.get());
  }
}
