/*
 * Exposes the Android system's network-synchronized time as a java.time Clock.
 */
package unnamed;

import android.os.SystemClock;

import java.time.Clock;

public final class NetworkClock {

    public static Clock currentNetworkTime() {
        return SystemClock.currentNetworkTimeClock();
    }
}
