/*
 * Declares a Binder interface with two calls, each carrying a name, a Bundle of extras and a
 * callback, and each able to throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteBundleService extends IInterface {
    void sendResult(String name, Bundle extras, RemoteResultCallback callback) throws RemoteException;

    void sendError(String name, Bundle extras, RemoteResultCallback callback) throws RemoteException;
}
