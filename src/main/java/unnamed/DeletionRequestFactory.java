/*
 * Returns a new, empty DeletionRequest.Builder from the Android ad services measurement API on
 * every call.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

/** Create {@link android.adservices.measurement.DeletionRequest.Builder}. */
public final class DeletionRequestFactory {

    public static DeletionRequest.Builder createBuilder() {
        return new DeletionRequest.Builder();
    }
}
