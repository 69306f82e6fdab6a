/*
 * Queued task that forwards a conditional user-property bundle to the owner's measurement service,
 * stamped with the task's timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConditionalPropertyTask extends AnalyticsApiImpl.ClientTask {
   public final Bundle bundle;
   public final AnalyticsApiImpl owner;

   public SetConditionalPropertyTask(AnalyticsApiImpl owner, Bundle bundle) {
      // The inner superclass needs its enclosing instance, which is supplied here as owner.
      owner.super();
      this.bundle = bundle;
      this.owner = owner;
   }

   @Override
   public final void setUserProperty() throws RemoteException {
      Preconditions6.checkNotNull(AnalyticsApiImpl.getMeasurementService(this.owner)).setConditionalUserProperty(this.bundle, this.timestamp);
   }
}
