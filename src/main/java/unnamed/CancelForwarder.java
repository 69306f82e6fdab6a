/*
 * Forwards a cancellation callback to a CancelSignal: each onCanceled call invokes cancel on the
 * held signal and silently drops any RemoteException it throws.
 */
package unnamed;

import android.os.RemoteException;

public final class CancelForwarder implements OnCanceledListener {
    public final CancelSignal signal;

    public CancelForwarder(CancelSignal cancelSignal) {
        this.signal = cancelSignal;
    }

    @Override
    public final void onCanceled() {
        int version = ServiceClient.zze;
        CancelSignal cancelSignal = this.signal;
        try {
            cancelSignal.cancel();
        } catch (RemoteException unused) {
        }
    }
}
