/*
 * Stateless call shared through INSTANCE. accept treats its arguments as a ServiceClient and a
 * ResultTaskSource, and submits a TaskRequest wrapping the source to the client's service.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class ServiceCallAdapter implements RemoteCall {
    public static final ServiceCallAdapter INSTANCE = new ServiceCallAdapter();

    @Override
    public final void accept(Object object, Object resultProvider) throws RemoteException {
        ResultTaskSource source = (ResultTaskSource) resultProvider;
        ((RemoteService) ((ServiceClient) object).getService()).submit(new TaskRequest(source));
    }
}
