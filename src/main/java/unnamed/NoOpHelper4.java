package unnamed;

public final class NoOpHelper4 {
  /**
   * Returns immediately and has no side effects.
   */
  public static void noOp() {
    // Do nothing
  }
}
