/*
 * Runnable that reports the current screen to a remote measurement service. If there is no service
 * it logs an error and stops. Otherwise it sends the screen data with the host's package name and
 * then notifies the host.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenSendRunnable implements Runnable {
    public final ScreenInfo screenInfo;
    public final MeasurementHost owner;

    public ScreenSendRunnable(MeasurementHost measurementHost, ScreenInfo screenInfo) {
        this.screenInfo = screenInfo;
        this.owner = measurementHost;
    }

    @Override
    public final void run() {
        MeasurementRemoteService service = MeasurementHost.getService(this.owner);
        // Nothing is sent and onScreenSent is not called when no service is available.
        if (service == null) {
            this.owner.getLogger().error().log("Failed to send current screen to service");
            return;
        }
        try {
            if (this.screenInfo == null) {
                // With no screen info, the id is sent as 0 and name and class as null.
                service.recordTimedEvent(0L, null, null, this.owner.getContext().getPackageName());
            } else {
                service.recordTimedEvent(this.screenInfo.screenId, this.screenInfo.screenName, this.screenInfo.screenClass, this.owner.getContext().getPackageName());
            }
            // Called only after recordTimedEvent returned without a RemoteException.
            MeasurementHost.onScreenSent(this.owner);
        } catch (RemoteException e) {
            // The RemoteException is logged and not rethrown, so run ends normally.
            this.owner.getLogger().error().log("Failed to send current screen to the service", e);
        }
    }
}
