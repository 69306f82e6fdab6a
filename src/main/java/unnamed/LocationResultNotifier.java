/*
 * Holds one LocationResult and passes it to a listener when a ListenerHolder calls notifyListener;
 * a failed notification does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult locationResult;

    public LocationResultNotifier(ClientAndListener clientAndListener, LocationResult locationResult) {
        this.locationResult = locationResult;
    }

    /**
     * Casts the listener to mta, so a listener of any other type throws ClassCastException here.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((mta) obj).onLocationResult(this.locationResult);
    }

    @Override
    public final void onNotifyListenerFailed() {
    }
}
