/*
 * Provides a static method whose empty body does nothing and returns at once.
 */
package unnamed;

public final class NoOpHelper {
  public static void doNothing() {
  }
}
