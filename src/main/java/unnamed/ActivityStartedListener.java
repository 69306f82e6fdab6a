/*
 * Builds a client task that, when run, reports an activity start to the analytics service of the
 * host, along with the timestamp the task carries.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStartedListener
extends AnalyticsHost.ClientTask {
    public final Activity activity;
    public final AnalyticsHost.LifecycleCallbacks owner;

    public ActivityStartedListener(AnalyticsHost.LifecycleCallbacks callbacks, Activity activity) {
        this.owner = callbacks;
        this.activity = activity;
        // Binds this inner ClientTask to the host of the callbacks as its enclosing instance.
        callbacks.host.super();
    }
    @Override
    public final void execute() throws RemoteException {
        Checks.checkNotNull(AnalyticsHost.getService(owner.host)).onActivityStarted(WrapperFactory.wrap(activity), timestamp);
    }
}
