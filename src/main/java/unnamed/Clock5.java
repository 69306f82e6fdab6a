package unnamed;

/**
 * Source of the current wall-clock time in milliseconds.
 */
public interface Clock5 {
    /**
     * Values are milliseconds, not seconds; convert before comparing with second-based timestamps.
     */
    long currentTimeMillis();
}
