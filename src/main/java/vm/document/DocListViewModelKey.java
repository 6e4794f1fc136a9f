package vm.document;

import tg.d_2;

public final class DocListViewModelKey implements qh.a {
  /**
   * The key is derived from DocListViewModelName, so change both together.
   */
  public static String get() {
    return d_2.d(DocListViewModelName.get());
  }
}
