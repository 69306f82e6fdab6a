/*
 * A queued remote request that asks the client's service for one test flag and reports it through
 * the given callback; a() answers the callback with null instead, while zza() sends the request
 * and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public final class GetTestFlagCall extends j6n.b {
    public final u4n callback;
    public final int flag;
    public final j6n client;

    public GetTestFlagCall(j6n client, u4n callback, int i) {
        this.callback = callback;
        this.flag = i;
        this.client = client;
        client.super();
    }

    @Override
    public final void a() {
        this.callback.zza(null);
    }

    @Override
    public final void zza() throws RemoteException {
        xid.checkNotNull(j6n.b(client)).getTestFlag(this.callback, this.flag);
    }
}
