/*
 * Turns incoming binder transactions into onResult calls for subclasses. Only transaction code 1
 * is handled: it reads a Status, then an int flag, and returns true. Any other code returns false
 * without reading data.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BooleanStatusCallbackStub extends BinderStub2 implements BooleanStatusCallback {

    public BooleanStatusCallbackStub() {
        super("com.google.android.gms.location.internal.IBooleanStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply,
            int flags) throws RemoteException {
        switch (code) {
            case 1:
                Status status = ParcelUtils2.createParcelable(data, Status.CREATOR);
                // Any nonzero int reads as true, and this read must follow the Status read to
                // match the sender's order.
                boolean value = data.readInt() != 0;
                ParcelUtils2.enforceNoDataAvail(data);
                onResult(status, value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public abstract void onResult(Status status, boolean value) throws RemoteException;
}
