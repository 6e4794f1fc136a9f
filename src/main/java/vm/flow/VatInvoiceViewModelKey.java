package vm.flow;

public final class VatInvoiceViewModelKey implements qh.a {
  /**
   * The key is derived from VatInvoiceViewModelName, so change both together.
   */
  public static String get() {
    return tg.d_2.d(VatInvoiceViewModelName.get());
  }
}
