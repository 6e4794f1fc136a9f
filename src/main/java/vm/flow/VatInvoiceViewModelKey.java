/*
 * Returns VatInvoiceViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.flow;

public final class VatInvoiceViewModelKey {
  public static String get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(VatInvoiceViewModelName.get());
  }
}
