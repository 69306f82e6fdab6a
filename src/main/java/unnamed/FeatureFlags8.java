/*
 * Exposes three separate boolean states: available, enabled and ready.
 */
package unnamed;

public interface FeatureFlags8 {
    boolean isAvailable();

    boolean isEnabled();

    boolean isReady();
}
