/*
 * Binder callback interface that receives a call status together with a LocationAvailability; each
 * call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;

public interface LocationAvailabilityListener extends IInterface {
    void onResult(Status status, LocationAvailability locationAvailability) throws RemoteException;
}
