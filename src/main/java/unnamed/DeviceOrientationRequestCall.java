/*
 * Wraps a listener holder and a DeviceOrientationRequest as a RemoteCall. When the call runs with
 * a client and a task source, accept hands both stored values and the task source to the client's
 * registerDeviceOrientationListener.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.DeviceOrientationRequest;

public final class DeviceOrientationRequestCall implements RemoteCall {
	public final ListenerHolder listenerHolder;
	public final DeviceOrientationRequest request;

	public DeviceOrientationRequestCall(ListenerHolder listenerHolder,
			DeviceOrientationRequest request) {
		this.listenerHolder = listenerHolder;
		this.request = request;
	}

	@Override
	public final void accept(Object client, Object arg1) throws RemoteException {
		// Both arguments arrive as Object and are cast, so a client or task source of another type
		// throws ClassCastException.
		ResultTaskSource resultTaskSource = (ResultTaskSource) arg1;
		ServiceClient serviceClient = (ServiceClient) client;
		Api.ClientKey clientKey = ClientKeys.CLIENT_KEY;

		serviceClient.registerDeviceOrientationListener(listenerHolder, request, resultTaskSource);
	}
}
