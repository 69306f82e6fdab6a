/*
 * Gate that always reports enabled; provide returns true unconditionally.
 */
package unnamed;

public final class FeatureGate {
    public static boolean provide() {
        return true;
    }
}
