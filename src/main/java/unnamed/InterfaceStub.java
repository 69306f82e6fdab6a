/*
 * A Binder that serves as its own IInterface and registers itself under the given descriptor.
 * onTransact checks the caller's interface token for ordinary codes and then passes them to
 * dispatchTransaction, which subclasses override; by default it reports every code as unhandled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes up to 16777215 get the descriptor check. Larger codes go to Binder first and reach
        // dispatchTransaction only if Binder leaves them unhandled.
        if (code <= 16777215) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransaction(code, data, reply, flags);
    }
}
