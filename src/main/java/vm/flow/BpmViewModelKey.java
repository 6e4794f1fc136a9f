package vm.flow;

public final class BpmViewModelKey implements qh.a {
  /**
   * The key is derived from BpmViewModelName, so change both together.
   */
  public static String get() {
    return tg.d_2.d(BpmViewModelName.get());
  }
}
