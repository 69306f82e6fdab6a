package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The descriptor token goes first so the receiving side can check the interface. The caller
     * appends arguments after it.
     */
    public final Parcel obtainParcelWithToken() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    /**
     * The caller owns the returned reply and must recycle it. The request parcel is always
     * recycled, and readException rethrows an error sent back by the remote side.
     */
    public final Parcel transactForReply(int transId, Parcel vararg0) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.binder.transact(transId, vararg0, result, 0);
            result.readException();
        }
        catch(RuntimeException e) {
            result.recycle();
            throw e;
        }
        finally {
            vararg0.recycle();
        }

        return result;
    }

    /**
     * Both parcels are recycled on every path. Flag 0 makes this call wait for the reply.
     */
    public final void transactVoid(int transId, Parcel vararg0) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.binder.transact(transId, vararg0, result, 0);
            result.readException();
        }
        finally {
            vararg0.recycle();
            result.recycle();
        }
    }
}
