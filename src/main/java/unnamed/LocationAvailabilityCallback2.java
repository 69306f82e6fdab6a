/*
 * Completes a task source with a location-availability result: onResult passes the status, the
 * availability and taskSource to TaskUtil.setResultOrApiException, which sets the result on
 * success or fails the task with an ApiException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.LocationAvailability;

public final class LocationAvailabilityCallback2 extends LocationAvailabilityCallbackStub {
  public final ResultTaskSource taskSource;

  public LocationAvailabilityCallback2(ResultTaskSource resultTaskSource) {
    taskSource = resultTaskSource;
  }

  @Override
  public final void onResult(Status status, LocationAvailability locationAvailability) {
    TaskUtil.setResultOrApiException(status, locationAvailability, taskSource);
  }
}
