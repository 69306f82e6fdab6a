/*
 * Binder interface through which a location request reports its Status together with the resulting
 * Location.
 */
package unnamed;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface LocationCallback extends IInterface {
   void onLocationResult(Status status, Location location) throws RemoteException;
}
