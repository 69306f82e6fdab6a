/*
 * Client-side Binder helper that builds request parcels headed by the interface descriptor, sends
 * them synchronously through the binder, and rethrows any exception the remote side wrote into the
 * reply. A caller gets a parcel from newRequestParcel or obtainParcelWithToken, writes its
 * arguments, and passes the parcel to one transact method, which always recycles the request.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    public final IBinder binder;

    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * The caller owns the returned reply and must recycle it; if the call fails, the reply is
     * recycled here before the exception is rethrown.
     */
    public final Parcel transactForReply(int requestId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, waiting for the reply.
            this.binder.transact(requestId, request, reply, 0);
            // Rethrows an exception that the remote side wrote; this has to run before any result
            // is read from the reply.
            reply.readException();
            return reply;

        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;

        } finally {
            // The request is recycled whatever the outcome, so it must not be used after this
            // call.
            request.recycle();

        }
    }

    /**
     * Only checks the reply for a remote exception, then recycles both parcels.
     */
    public final void transactAndDiscardReply(int requestId, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.binder.transact(requestId, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    /**
     * Does the same as newRequestParcel.
     */
    public final Parcel obtainParcelWithToken() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    /**
     * Does the same as transactAndDiscardReply.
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
