/*
 * Static helper that returns a fresh LeaveCustomAudienceRequest.Builder from the Android ad
 * services API and keeps no state of its own.
 */
package unnamed;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class CustomAudienceRequests {

    /**
     * Returns a newly instantiated {@link LeaveCustomAudienceRequest.Builder}.
     */
    public static LeaveCustomAudienceRequest.Builder newBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
