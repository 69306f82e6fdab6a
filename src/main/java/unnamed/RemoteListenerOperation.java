/*
 * Declares one call that acts on a service client with a listener key, an enabled flag and a
 * result task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface RemoteListenerOperation {
    void execute(ServiceClient client, ListenerHolder.ListenerKey listener, boolean enabled, ResultTaskSource task)
            throws RemoteException;
}
