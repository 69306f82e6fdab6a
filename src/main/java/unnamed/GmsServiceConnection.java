/*
 * Relays binding events to a client: a connect with a binder stores a broker on the client under
 * its broker lock and then notifies it with this connection's service id, while a null binder is
 * reported as a failure instead. Disconnect clears the broker under the same lock before posting a
 * handler message.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class GmsServiceConnection implements ServiceConnection {
   public final int serviceId;
   public final BaseGmsClient client;


   public GmsServiceConnection(BaseGmsClient client, int serviceId) {
      this.client = client;
      this.serviceId = serviceId;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      if (binder == null) {
         BaseGmsClient.reportBindingFailure(this.client, 16);
      } else {
         synchronized(BaseGmsClient.getServiceBrokerLock(this.client)) {
            BaseGmsClient gmsClient = this.client;
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            GetServiceBroker broker;
            // queryLocalInterface returns the object itself only when the binder lives in this
            // process; otherwise a proxy wraps the remote binder.
            if (localInterface != null && localInterface instanceof GetServiceBroker) {
               broker = (GetServiceBroker)localInterface;
            } else {
               broker = new GetServiceBrokerProxy(binder);
            }

            BaseGmsClient.setServiceBroker(gmsClient, broker);
         }

         // Runs after the lock is released, once the broker is stored.
         this.client.notifyServiceBound(0, null, this.serviceId);
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      synchronized(BaseGmsClient.getServiceBrokerLock(this.client)) {
         BaseGmsClient.setServiceBroker(this.client, null);
      }

      BaseGmsClient gmsClient = this.client;
      int id = this.serviceId;
      Handler handler = gmsClient.handler;
      // The message carries the service id as arg1 and 1 as arg2.
      handler.sendMessage(handler.obtainMessage(6, id, 1));
   }
}
