/*
 * Names three network states, with ordinals 0 for UNKNOWN, 1 for ONLINE and 2 for OFFLINE.
 */
package unnamed;

public enum NetworkState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
