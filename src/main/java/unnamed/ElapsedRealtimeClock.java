package unnamed;

import android.os.SystemClock;

/**
 * {@link TimeSource} that reads {@link SystemClock#elapsedRealtime()}.
 */
public class ElapsedRealtimeClock implements TimeSource {

    @Override
    public long getTime() {
        // Milliseconds since boot, counting deep sleep and ignoring wall-clock changes.
        return SystemClock.elapsedRealtime();
    }
}
