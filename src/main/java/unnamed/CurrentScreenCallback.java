/*
 * Task that reports the given activity's screen name and class, together with the task's inherited
 * timestamp, to the analytics service of its host.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class CurrentScreenCallback extends AnalyticsHost.ClientTask {
    public final Activity activity;
    public final String screenName;
    public final String screenClass;
    public final AnalyticsHost host;

    public CurrentScreenCallback(AnalyticsHost host, Activity act, String name, String className) {
        // ClientTask is an inner class of AnalyticsHost, so its constructor must be bound to the
        // host instance.
        host.super();
        this.activity = act;
        this.screenName = name;
        this.screenClass = className;
        this.host = host;
    }

    @Override
    public final void sendCurrentScreen() throws RemoteException {
        Preconditions6.checkNotNull(AnalyticsHost.getService(this.host)).setCurrentScreen(RemoteObjectWrapper.wrap(this.activity), this.screenName, this.screenClass, this.timestamp);
    }
}
