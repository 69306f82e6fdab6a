/*
 * Tells the client resolved from the lifecycle's host that the Activity paused, passing the
 * wrapped Activity and the token.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityPausedNotifier extends AnalyticsHost.ClientTask {
    public final Activity activity;
    public final AnalyticsHost.Lifecycle owner;

    public ActivityPausedNotifier(AnalyticsHost.Lifecycle lifecycle, Activity activity) {
        // ClientTask is an inner class of AnalyticsHost, so this call makes the lifecycle's host
        // its enclosing instance.
        lifecycle.host.super();
        this.activity = activity;
        this.owner = lifecycle;
    }

    @Override
    public final void execute() throws RemoteException {
        NullChecks.checkNotNull(AnalyticsHost.resolveClient(owner.host)).onActivityPaused(Wrappers.wrap(activity), token);
    }
}
