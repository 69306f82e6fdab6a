/*
 * Carries a listener holder and a LocationRequest. When accept runs with a client and a task
 * source, it requests location updates on that client and reports through the task source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdateCall implements RemoteCall {
  public final ListenerHolder2 client;

  public final LocationRequest request;

  public LocationUpdateCall(ListenerHolder2 client, LocationRequest request) {
    this.client = client;
    this.request = request;
  }

  @Override
  public final void accept(Object apiClient, Object taskSource) throws RemoteException {
    // Both arguments arrive untyped, so anything other than a ResultTaskSource and a ServiceClient
    // fails here with ClassCastException before any request is made.
    ResultTaskSource source = (ResultTaskSource) taskSource;
    ServiceClient locationClient = (ServiceClient) apiClient;
    ListenerHolder2 holder = this.client;
    LocationRequest locationRequest = this.request;

    Api.ClientKey clientKey = ClientKeys.CLIENT_KEY;

    locationClient.requestLocationUpdates(holder, locationRequest, source);
  }
}
