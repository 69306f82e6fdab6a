/*
 * Holds a geofencing request and the PendingIntent to deliver. When accept runs with a service
 * client and a result source, it forwards both, together with that source, to registerGeofences.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.GeofencingRequest;

public final class GeofenceAddCall implements RemoteCall
{

    public final GeofencingRequest geofencingRequest;
    public final PendingIntent pendingIntent;

    public GeofenceAddCall(GeofencingRequest geofencingRequest, PendingIntent pendingIntent) {

        this.geofencingRequest = geofencingRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object serviceInterface, Object taskCompletionSource) throws RemoteException
    {
        // Both arguments arrive untyped and are cast; wrong types throw ClassCastException.
        ResultTaskSource resultSource = (ResultTaskSource) taskCompletionSource;
        ((ServiceClient) serviceInterface).registerGeofences(geofencingRequest, pendingIntent, resultSource);
    }

}
