/*
 * Binder stub for the review service callback, identified by the descriptor string given to the
 * superclass. Incoming transactions are unpacked by dispatchTransaction and handed to
 * onReviewResult, which concrete subclasses must implement to receive the result Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InAppReviewCallback extends BinderStub implements ReviewServiceCallback {
    public InAppReviewCallback() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public abstract void onReviewResult(Bundle bundle) throws RemoteException;

    /** Handles transaction code 2 by reading a Bundle and passing it to {@link #onReviewResult}. */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        ParcelHelper.checkFullyRead(data);
        onReviewResult(bundle);
        return true;
    }
}
