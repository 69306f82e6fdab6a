/*
 * Remote call that, when run against a location client, asks that client for location updates
 * using the stored request and listener holder, passing along the task source it is given.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdateCall2 implements RemoteCall {
    public final ListenerHolder2 listenerHolder;
    public final LocationRequest locationRequest;

    public LocationUpdateCall2(final ListenerHolder2 listenerHolder, final LocationRequest locationRequest) {
        super();
        this.listenerHolder = listenerHolder;
        this.locationRequest = locationRequest;
    }

    @Override
    public final void accept(final Object o, final Object object) throws RemoteException {
        // The caller passes the client as the first argument and the task source as the second.
        // Arguments of any other type fail these casts with ClassCastException.
        final TaskSource taskSource = (TaskSource) object;
        final LocationClient locationClient = (LocationClient) o;
        final Api.ClientKey clientKey = LocationApiKeys.CLIENT_KEY;
        locationClient.requestLocationUpdates(
                listenerHolder,
                locationRequest,
                taskSource
        );
    }
}
