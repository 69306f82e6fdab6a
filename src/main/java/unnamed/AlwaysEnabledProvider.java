/*
 * Supplies a constant flag: provide() always returns true.
 */
package unnamed;

public final class AlwaysEnabledProvider {
    public static boolean provide() {
        return true;
    }
}
