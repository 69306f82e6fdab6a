/*
 * Task run for an analytics host that asks the host's service to reset analytics data, passing
 * along the task's inherited timestamp.
 */
package unnamed;

import android.os.RemoteException;

public final class AnalyticsResetCallback extends AnalyticsHost.ClientTask {

    public final AnalyticsHost host;

    public AnalyticsResetCallback(AnalyticsHost analyticsHost) {
        // The qualified super call binds this inner task to the given host.
        analyticsHost.super();
        this.host = analyticsHost;
    }

    @Override
    public final void execute() throws RemoteException {
        Preconditions6.checkNotNull(AnalyticsHost.getService(host)).resetAnalyticsData(timestamp);
    }
}
