/*
 * Runnable that asks the remote measurement service for conditional user properties matching
 * origin and name, converts the reply into a list of Bundles, and hands that list to the listener
 * through the host's utils. The finally block delivers even when the task returns early because
 * the service is not connected, or when a RemoteException is caught and logged, so the listener
 * then receives the empty list.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
    public final ResultCallback3 listener;
    public final com.google.android.gms.measurement.internal.zzn info;
    public final String origin;
    public final String name;
    public final MeasurementHost host;
    public ConditionalPropertiesTask(MeasurementHost host, String origin, String name, com.google.android.gms.measurement.internal.zzn info, ResultCallback3 listener) {
        this.origin = origin;
        this.name = name;
        this.info = info;
        this.listener = listener;
        this.host = host;
    }

    @Override
    public final void run() {
        ArrayList<Bundle> arrayList = new ArrayList<>();
        try {
            MeasurementRemoteService measurementService = MeasurementHost.getService(this.host);
            if (measurementService == null) {
                this.host.getLogger().error().log("Failed to get conditional properties; not connected to service", this.origin, this.name);
                return;
            }
            Preconditions2.checkNotNull(this.info);

            arrayList = ConditionalPropertyConverter.toBundles(measurementService.getConditionalUserProperties(origin, name, info));
            // Runs only after the remote call returns; a RemoteException or a missing service
            // skips it.
            MeasurementHost.markServiceActive(host);
        } catch (RemoteException e) {
            this.host.getLogger().error().log("Failed to get conditional properties; remote exception", this.origin, this.name, e);
        } finally {
            // The callback always receives the list, empty if the request failed
            this.host.getUtils().deliver(this.listener, arrayList);
        }
    }
}
