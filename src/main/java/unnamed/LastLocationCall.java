/*
 * Stateless remote call that asks the service client for the device's last known location. The
 * result is reported through the supplied task source.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LastLocationRequest;

public final class LastLocationCall implements RemoteCall {
  /**
   * Shared single instance, which works because the call holds no state.
   */
  public static final LastLocationCall INSTANCE = new LastLocationCall();

  /**
   * The client must be a ServiceClient and the source a ResultTaskSource, or the casts throw
   * ClassCastException. A default LastLocationRequest is built on each call.
   */
  @Override
  public final void accept(Object client, Object source) throws RemoteException {
    ResultTaskSource taskSource = (ResultTaskSource) source;
    ((ServiceClient) client).requestLastLocation(new LastLocationRequest.Builder().build(), taskSource);
  }
}
