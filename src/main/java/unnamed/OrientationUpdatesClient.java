/*
 * Client for device orientation updates from Play services: requestOrientationUpdates registers a
 * callback that runs on the given executor, removeOrientationUpdates unregisters it, and each
 * returns a Task<Void> that reports completion.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public interface OrientationUpdatesClient extends HasApiKey<Api.ApiOptions.NoOptions> {
  @NonNull
  Task<Void> removeOrientationUpdates(@NonNull OrientationCallback orientationCallback);

  @NonNull
  Task<Void> requestOrientationUpdates(@NonNull DeviceOrientationRequest request, @NonNull Executor executor, @NonNull OrientationCallback orientationCallback);
}
