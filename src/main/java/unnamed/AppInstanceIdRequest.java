/*
 * Requests the app instance id from the analytics host's service, which reports it to the
 * callback; deliverEmptyResult reports null to that same callback instead.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdRequest extends AnalyticsHost.ClientTask {
    public final ResultCallback6 callback;
    public final AnalyticsHost client;

    public AppInstanceIdRequest(AnalyticsHost analyticsHost, ResultCallback6 callback) {
        // The inner task class needs its enclosing host instance.
        analyticsHost.super();
        this.callback = callback;
        client = analyticsHost;
    }

    @Override
    public final void deliverEmptyResult() {
        callback.onResult(null);
    }

    @Override
    public final void fetchAppInstanceId() throws RemoteException {
        Preconditions6.checkNotNull(AnalyticsHost.getService(client)).getAppInstanceId(callback);
    }
}
