/*
 * Notifier for a ListenerHolder: on delivery it ignores the given listener and calls onNotified on
 * the client's callback, and on a failed delivery it does nothing.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ResultNotifier implements ListenerHolder.Notifier<LocationListener2> {
  public final ClientHolder2 client;

  public ResultNotifier(ClientHolder2 clientHolder) {
    client = clientHolder;
  }

  @Override
  public final void notifyListener(LocationListener2 listener) {
    client.getCallback().onNotified();
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
