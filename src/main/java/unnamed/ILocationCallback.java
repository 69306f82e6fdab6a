/*
 * Declares a binder-style callback, as an IInterface, that delivers location results, availability
 * changes and flush completion; each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface ILocationCallback extends IInterface {
    void onLocationResult(LocationResult result) throws RemoteException;

    void onLocationAvailability(LocationAvailability result) throws RemoteException;

    void onFlushComplete() throws RemoteException;
}
