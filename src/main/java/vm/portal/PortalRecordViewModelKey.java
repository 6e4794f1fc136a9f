package vm.portal;

public final class PortalRecordViewModelKey implements qh.a {
  /**
   * The key is derived from PortalRecordViewModelName, so change both together.
   */
  public static String get() {
    return tg.d_2.d(PortalRecordViewModelName.get());
  }
}
