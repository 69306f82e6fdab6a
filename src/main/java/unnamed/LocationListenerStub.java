/*
 * Receives location-listener binder calls and turns each one into a call to one of two abstract
 * methods, which subclasses implement. asInterface either returns the local object for a binder or
 * wraps the binder in a proxy.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationListenerStub extends BinderStub2 implements LocationListenerInterface {
    public static LocationListenerInterface asInterface(IBinder obj) {
        // A local object is returned only when it implements the listener interface; otherwise
        // calls go through LocationListenerProxy.
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof LocationListenerInterface) {
            return (LocationListenerInterface) queryLocalInterface;
        }
        return new LocationListenerProxy(obj);
    }

    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    @Override // unnamed.BinderStub2
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 unpacks a Location and requires the parcel to be fully consumed before it calls
        // onLocationChanged; code 2 carries no payload.
        if (i == 1) {
            Location location = (Location) ParcelUtils2.createParcelable(parcel, Location.CREATOR);
            ParcelUtils2.enforceNoDataAvail(parcel);
            onLocationChanged(location);
        } else if (i != 2) {
            // Any other code is reported as unhandled.
            return false;
        } else {
            onCallback();
        }
        return true;
    }

    @Override // unnamed.LocationListenerInterface
    public abstract void onLocationChanged(Location location) throws RemoteException;

    @Override // unnamed.LocationListenerInterface
    public abstract void onCallback() throws RemoteException;
}
