/*
 * Calls setEnd with the given instant on a DeletionRequest builder and returns setEnd's result for
 * chaining.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;

import java.time.Instant;

public final class DeletionRequestHelper {

  public static DeletionRequest.Builder withEnd(DeletionRequest.Builder instance, Instant end) {
    return instance.setEnd(end);
  }
}
