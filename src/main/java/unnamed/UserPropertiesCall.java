/*
 * A queued remote request that asks the client's service for user properties of an app ID and
 * origin, with a flag for internal ones.
 */
package unnamed;

import android.os.RemoteException;

public final class UserPropertiesCall extends j6n.b {
    public final String appId;
    public final String origin;
    public final boolean includeInternal;
    public final u4n callback;
    public final j6n client;

    public UserPropertiesCall(j6n client, String str, String str2, boolean z, u4n callback) {
        this.appId = str;
        this.origin = str2;
        this.includeInternal = z;
        this.callback = callback;
        this.client = client;
        client.super();
    }

    @Override
    public final void a() {
        // Answers the callback with null, without any service call.
        this.callback.zza(null);
    }

    @Override
    public final void zza() throws RemoteException {
        // The four captured values go to the service unchanged, and the result is delivered
        // through the same callback.
        xid.checkNotNull(j6n.b(client)).getUserProperties(this.appId, this.origin, this.includeInternal, this.callback);
    }
}
