/*
 * Receives a location-availability status callback over Binder and turns incoming transaction code
 * 1 into a call to the abstract onResult, which subclasses implement.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;

public abstract class LocationAvailabilityCallbackStub extends BinderStub2 implements LocationAvailabilityListener {
    public LocationAvailabilityCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationAvailabilityStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // Status is read before LocationAvailability. This order must match the order in
                // which the sender wrote the parcel, or each creator reads the wrong bytes.
                Status status = (Status) unnamed.ParcelUtils2.readParcelable(data, Status.CREATOR);
                LocationAvailability locationAvailability = (LocationAvailability) unnamed.ParcelUtils2.readParcelable(data, LocationAvailability.CREATOR);
                unnamed.ParcelUtils2.enforceNoDataAvail(data);
                onResult(status, locationAvailability);
                return true;
            default:
                // Any other code returns false, so this method leaves that transaction unhandled.
                return false;
        }
    }

    @Override
    public abstract void onResult(Status status, LocationAvailability locationAvailability) throws RemoteException;
}
