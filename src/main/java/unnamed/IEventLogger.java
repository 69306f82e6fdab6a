/*
 * Binder interface for logging events and reading their count; every call may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEventLogger extends IInterface {

  int getEventCount() throws RemoteException;

  void logEvent(String source, String name, Bundle params, long timestamp) throws RemoteException;
}
