/*
 * On cancellation, calls zzw on the stored g7n with the stored listener key, true and a new bbj; a
 * RemoteException from that call is caught and dropped, so onCanceled returns normally.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class CancelListener implements mhc {
    public final ListenerHolder.ListenerKey listenerKey;
    public final g7n service;

    public CancelListener(g7n service, ListenerHolder.ListenerKey listenerKey) {
        this.service = service;
        this.listenerKey = listenerKey;
    }

    @Override
    public final void onCanceled() {
        try {
            this.service.zzw(this.listenerKey, true, new bbj<>());
        } catch (RemoteException e) {
        }
    }
}
