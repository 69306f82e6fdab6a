package unnamed;

/**
 * Keeps the time of the last refresh and tells whether it has expired.
 */
public final class RefreshTimer {
    /**
     * The last refresh time in elapsed millis; 0 when never refreshed or reset.
     */
    public long lastRefreshMillis;
    /**
     * Clock used to read the elapsed time.
     */
    public final y53 clock;

    public RefreshTimer(y53 clock) {
        xid.checkNotNull(clock);
        this.clock = clock;
    }

    /**
     * Clears the last refresh time, so the next call to
     * {@link #isExpired(long)} returns true.
     */
    public final void reset() {
        lastRefreshMillis = 0L;
    }

    /**
     * Stores the current elapsed time as the last refresh time.
     */
    public final void markRefreshed() {
        lastRefreshMillis = clock.elapsedRealtime();
    }

    /**
     * Returns true when never refreshed or when an hour has passed since
     * the last refresh. The argument is not used.
     */
    public final boolean isExpired(long expirationInMicros) {
        // 0 doubles as the never-refreshed marker. A mark taken while the clock reads 0 also
        // counts as expired.
        if (lastRefreshMillis == 0) {
            return true;
        }
        // Example: marked at 1,000 and read at 3,601,000 gives a delta of 3,600,000, which is
        // expired because the test uses >=.
        long calculatedDelta = clock.elapsedRealtime() - lastRefreshMillis;
        return calculatedDelta >= 3600000L;
    }
}
