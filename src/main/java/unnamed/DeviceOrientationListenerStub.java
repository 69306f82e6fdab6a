/*
 * Wraps an IBinder as a DeviceOrientationListener, giving the superclass the descriptor string
 * that identifies the remote interface in binder calls.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.location.DeviceOrientation;

public final class DeviceOrientationListenerStub extends RemoteServiceProxy2
        implements DeviceOrientationListener
{
    public DeviceOrientationListenerStub(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    @Override
    public final void onOrientationChanged(DeviceOrientation deviceOrientation)
            throws RemoteException
    {
        // Always fails with a NullPointerException
        throw null;
    }
}
