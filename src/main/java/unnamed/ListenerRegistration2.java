/*
 * Registers a location listener with a Google API client by sending the service client a listener
 * key, a true flag and a task wrapping this call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;

public final class ListenerRegistration2 extends BaseApiCall {

    public final LocationListener2 listener;

    public ListenerRegistration2(TaskContext taskContext, GoogleApiClient apiClient, LocationListener2 listener) {
        super(apiClient);
        this.listener = listener;
    }

    /**
     * The client must be a ServiceClient or the cast fails; the key is built from the listener and
     * its class's simple name.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((ServiceClient) client).updateListener(ListenerHolders.createListenerKey(listener, LocationListener2.class.getSimpleName()),
                true, TaskContext.wrap(this));
    }
}
