/*
 * Bridges a location callback to a task: zzb hands the status and location to TaskUtil, which
 * completes completionSource with the location or with an API exception, depending on the status.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;

public final class LocationTaskCallback extends LocationResultReceiver {

    public final TaskSource completionSource;

    public LocationTaskCallback(TaskSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void zzb(Status status, Location location) {
        TaskUtil.setResultOrApiException(status, location, this.completionSource);
    }

}
