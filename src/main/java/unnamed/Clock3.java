package unnamed;

/**
 * An interface abstracting a simple clock that can give you the current time
 * in milliseconds.
 */
public interface Clock3 {
    /**
     * The time base behind this value is left to each implementation.
     */
    long getCurrentTimeMillis();
}
