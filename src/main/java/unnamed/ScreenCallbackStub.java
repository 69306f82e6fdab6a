/*
 * A client task bound to an AnalyticsHost that asks the host's service for the current screen
 * class, handing it the stored callback. notifyResult delivers null to that same callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenCallbackStub extends AnalyticsHost.ClientTask {
    public final ScreenClassCallback callback;
    public final AnalyticsHost owner;

    @Override // unnamed.AnalyticsHost.ClientTask
    public final void notifyResult() {
        this.callback.deliverResult(null);
    }

    @Override // unnamed.AnalyticsHost.ClientTask
    public final void requestCurrentScreenClass() throws RemoteException {
        ArgumentChecks.checkNotNull(AnalyticsHost.getService(this.owner)).getCurrentScreenClass(this.callback);
    }

    public ScreenCallbackStub(AnalyticsHost analyticsHost, ScreenClassCallback screenClassCallback) {
        // analyticsHost.super() makes analyticsHost the enclosing instance of the inner ClientTask
        // superclass.
        analyticsHost.super();
        this.callback = screenClassCallback;
        this.owner = analyticsHost;
    }
}
