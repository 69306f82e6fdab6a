/*
 * Queued task that, when executed, asks AnalyticsHost.getService for the captured host's service
 * and forwards the stored name, origin and bundle to its clearConditionalUserProperty call.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ClearUserPropertyCall extends AnalyticsHost.ClientTask {
  public final String name;
  public final String origin;
  public final Bundle params;
  public final AnalyticsHost service;

  public ClearUserPropertyCall(AnalyticsHost service, String name, String origin, Bundle bundle) {
    // The qualified super call is required because ClientTask is an inner class of AnalyticsHost
    // and needs that enclosing instance.
    service.super();
    this.name = name;
    this.origin = origin;
    this.params = bundle;
    this.service = service;
  }

  @Override
  public final void execute() throws RemoteException {
    Preconditions6.checkNotNull(AnalyticsHost.getService(this.service)).clearConditionalUserProperty(this.name, this.origin, this.params);
  }
}
