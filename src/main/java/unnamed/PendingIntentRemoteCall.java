/*
 * Carries a PendingIntent into a Play services remote call: accept casts its untyped arguments to
 * ServiceClient and ResultTaskSource, then hands the intent and result source to
 * requestWithPendingIntent with null as the third argument.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;

public final class PendingIntentRemoteCall implements RemoteCall {
    public final PendingIntent pendingIntent;

    public PendingIntentRemoteCall(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void accept(Object clientArg, Object resultArg) throws RemoteException {
        // Arguments of other types throw ClassCastException before any request is made.
        ResultTaskSource resultTaskSource = (ResultTaskSource) resultArg;
        ServiceClient serviceClient = (ServiceClient) clientArg;
        Api.ClientKey clientKey = ClientKeys.CLIENT_KEY;
        serviceClient.requestWithPendingIntent(this.pendingIntent, resultTaskSource, null);
    }
}
