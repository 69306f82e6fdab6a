/*
 * Receiver side of a binder callback. dispatchTransaction decodes each incoming transaction by its
 * code and passes the Bundle it carries to one of two abstract handlers that subclasses implement.
 * The descriptor string is handed to the superclass in the constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IAppUpdateServiceCallbackStub extends RemoteStub implements IAppUpdateServiceCallback {
    public IAppUpdateServiceCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int transactId, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Code 2 carries the start-update Bundle. The parcel is finished before the handler runs.
        if (transactId == 2) {
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.finishReading(parcel);
            onStartUpdate(bundle);
            return true;
        } else if (transactId != 3) {
            return false;
        } else {
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
            ParcelHelper.finishReading(parcel);
            onCompleteUpdate(bundle);
            return true;
        }
    }

    @Override
    public abstract void onCompleteUpdate(Bundle bundle) throws RemoteException;

    @Override
    public abstract void onStartUpdate(Bundle bundle) throws RemoteException;
}
