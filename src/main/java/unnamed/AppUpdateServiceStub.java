/*
 * Binder stub for a service whose two calls each take a type string, a Bundle and a callback.
 * asInterface gives callers either the local implementation or a proxy over the binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class AppUpdateServiceStub extends BinderStubBase
    implements RemoteBundleService {

  /**
   * A null binder yields null. An object in the same process that implements RemoteBundleService
   * is returned directly.
   */
  public static RemoteBundleService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    if (iInterface instanceof RemoteBundleService) {
      return (RemoteBundleService) iInterface;
    }
    // The object lives in another process, so calls are routed through the proxy.
    return new AppUpdateServiceProxy(binder);
  }

  @Override
  public abstract void sendResult(String type, Bundle bundle, UpdateServiceCallback callback) throws RemoteException;

  @Override
  public abstract void sendError(String type, Bundle bundle, UpdateServiceCallback callback) throws RemoteException;

  protected AppUpdateServiceStub() {
    super(null);
  }
}
