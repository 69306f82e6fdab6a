/*
 * Handles the outcome of binding to a remote service for an a01 client. c passes a failed
 * ConnectionResult to the optional failure listener and then to client.k. d checks that the
 * binder's interface descriptor equals client.g(), builds the service interface, and calls a01.A
 * with (2, 4) and then (3, 4). On success it calls a01.t with null and gives the connection hint
 * to the optional connected listener; a descriptor mismatch, a null interface, both a01.A calls
 * returning false, or a RemoteException all make d return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectionHandler extends qqm {

    @Nullable
    public final IBinder serviceBinder;
    public final a01 client;

    @BinderThread
    public ServiceConnectionHandler(a01 client, int i, IBinder iBinder, Bundle bundle) {
        super(client, i, bundle);
        this.client = client;
        this.serviceBinder = iBinder;
    }

    @Override
    public final void c(ConnectionResult connectionResult) {
        // The failure listener is told only when a01.p returns non-null, while client.k runs in
        // every case.
        if (a01.p(client) != null) a01.p(client).onConnectionFailed(connectionResult);
        client.k(connectionResult);
    }

    @Override
    public final boolean d() {
        try {
            IBinder iBinder = this.serviceBinder;
            xid.checkNotNull(iBinder);
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            if (!client.g().equals(interfaceDescriptor)) {
                String descriptor = client.g();
                new StringBuilder().append("service descriptor mismatch: ").append(descriptor).append(" vs. ").append(interfaceDescriptor);
                return false;
            } else {
                IInterface createServiceInterface = client.createServiceInterface(this.serviceBinder);
                // The (3, 4) attempt runs only when the (2, 4) attempt returns false; if both
                // return false, d returns false before any listener is told.
                if (createServiceInterface == null || (!a01.A(client, 2, 4, createServiceInterface) && !a01.A(client, 3, 4, createServiceInterface))) {
                    return false;
                }
                a01.t(client, null);
                a01 baseClient = client;
                Bundle bundle = baseClient.getConnectionHint();
                // The connected listener gets the client's connection hint only when a01.o returns
                // non-null; true is returned either way.
                if (a01.o(client) != null) a01.o(client).onConnected(bundle);
                return true;
            }
        } catch (RemoteException exception) {
            return false;
        }
    }
}
