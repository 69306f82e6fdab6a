/*
 * Binder interface that receives a device orientation update, which may raise RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.DeviceOrientation;

public interface DeviceOrientationListener extends IInterface
{
    void onOrientationChanged(DeviceOrientation deviceOrientation) throws RemoteException;
}
