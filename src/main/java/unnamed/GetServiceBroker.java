/*
 * Declares a binder interface whose one call passes a callback and an optional service request,
 * and can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GetServiceBroker extends IInterface {
  void getService(@NonNull ServiceCallback callback, @Nullable GetServiceRequest request)
      throws RemoteException;
}
