/*
 * Client task that, when executed, sends the enabled flag with the inherited timestamp to the
 * host's service, or clears the setting when the flag is null.
 */
package unnamed;

import android.os.RemoteException;

public final class SetMeasurementEnabledCall extends AnalyticsHost.ClientTask {

  public final Boolean enabled;

  public final AnalyticsHost host;

  public SetMeasurementEnabledCall(AnalyticsHost host, Boolean enabled) {
    // ClientTask is an inner class of AnalyticsHost, so its constructor needs this enclosing
    // instance.
    host.super();
    this.enabled = enabled;
    this.host = host;
  }

  @Override
  public final void execute() throws RemoteException {
    if (enabled != null) {
      NullChecks.checkNotNull(AnalyticsHost.getService(host)).setMeasurementEnabled(enabled, timestamp);
    } else {
      NullChecks.checkNotNull(AnalyticsHost.getService(host)).clearMeasurementEnabled(timestamp);
    }
  }
}
