/*
 * Five argument-free boolean state queries that each implementation must answer.
 */
package unnamed;

public interface ReadinessChecks {
    boolean isReady();

    boolean isEnabled();

    boolean isConnected();

    boolean isSupported();

    boolean isActive();
}
