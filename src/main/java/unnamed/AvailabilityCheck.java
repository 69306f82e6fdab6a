/*
 * Contract exposing two separate boolean queries: whether something is available, and whether it
 * is ready.
 */
package unnamed;

public interface AvailabilityCheck {
    boolean isAvailable();
    boolean isReady();
}
