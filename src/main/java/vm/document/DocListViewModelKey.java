/*
 * Returns DocListViewModelName's string, throwing NullPointerException if it were null.
 */
package vm.document;

import dagger.internal.Preconditions;

public final class DocListViewModelKey {
  public static String get() {
    return Preconditions.checkNotNullFromProvides(DocListViewModelName.get());
  }
}
