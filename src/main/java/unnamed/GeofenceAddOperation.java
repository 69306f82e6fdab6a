/*
 * Wraps one geofence registration as a GmsApiCall. The constructor stores the geofencing request
 * and the pending intent. When the call runs, doExecute hands both to the service client together
 * with a callback obtained for this operation, so the result is reported against this call.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.GeofencingRequest;

/*
 * An operation that adds geofences.
 */
public final class GeofenceAddOperation extends GmsApiCall {
  public final PendingIntent pendingIntent;
  public final GeofencingRequest request;

  public GeofenceAddOperation(
      CallbackHolder holder,
      GoogleApiClient apiClient,
      GeofencingRequest request,
      PendingIntent pendingIntent) {
    super(apiClient);
    this.request = request;
    this.pendingIntent = pendingIntent;
  }

  /**
   * The client is cast to ServiceClient, so this operation only works with a client of that type.
   */
  @Override
  public final void doExecute(Api.AnyClient client) throws RemoteException {
    ((ServiceClient) client).addGeofences(request, pendingIntent, CallbackHolder.callbackFor(this));
  }
}
