package unnamed;

import android.os.RemoteException;

/**
 * Task that requests the conditional user properties for an origin and property name.
 */
public final class UserPropertiesCallback extends AnalyticsHost.ClientTask {
    public final String origin;
    public final String propertyName;
    public final ResultCallback6 callback;
    public final AnalyticsHost client;

    public UserPropertiesCallback(
            AnalyticsHost client, String origin, String propertyName, ResultCallback6 callback) {
        // ClientTask is an inner class of AnalyticsHost, so this constructor must bind it to the
        // given client instance.
        client.super();
        this.origin = origin;
        this.propertyName = propertyName;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void fallback() {
        // Deliver an empty result to the callback.
        callback.accept(null);
    }

    @Override
    public final void execute() throws RemoteException {
        // The result reaches the callback through the service, not through a return value.
        Preconditions6.checkNotNull(AnalyticsHost.getService(client)).getConditionalUserProperties(origin, propertyName, callback);
    }
}
