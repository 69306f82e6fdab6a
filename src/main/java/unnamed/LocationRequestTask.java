/*
 * Carries a location request and listener into a Google API call. When the client executes it,
 * doExecute wraps the listener and asks the location client for updates, reporting the outcome
 * through a callback bound to this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;

public final class LocationRequestTask extends BaseApiCall {
    public final ListenerHolder listenerHolder;
    public final LocationRequest locationRequest;

    public LocationRequestTask(TaskContext taskSession, GoogleApiClient googleApiClient, ListenerHolder listener, LocationRequest locationRequestObj) {
        this.listenerHolder = listener;
        this.locationRequest = locationRequestObj;
        super(googleApiClient);
    }

    @Override // unnamed.BaseApiCall
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        // The cast assumes the client passed in is a LocationServiceClient; any other type throws
        // ClassCastException.
        LocationServiceClient locationClient = (LocationServiceClient) anyClient;
        ListenerWrapper listenerWrapper = new ListenerWrapper(listenerHolder);
        locationClient.requestLocationUpdates(listenerWrapper, this.locationRequest, TaskContext.callbackOf(this));
    }
}
