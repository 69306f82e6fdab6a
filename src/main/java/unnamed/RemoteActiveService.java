/*
 * Binder interface for a remote service exposing a title and an active flag that can be read or
 * set; every call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteActiveService extends IInterface {
    String getTitle() throws RemoteException;

    boolean isActive() throws RemoteException;

    boolean setActive(boolean active) throws RemoteException;
}
