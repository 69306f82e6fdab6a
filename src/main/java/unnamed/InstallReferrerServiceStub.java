/*
 * Turns an IBinder into an InstallReferrerService, returning the local object when it already
 * implements the service and a proxy otherwise; subclasses supply getInstallReferrer.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public abstract class InstallReferrerServiceStub extends BinderStub implements InstallReferrerService {
  public static InstallReferrerService asInterface(IBinder obj) {
    // A null binder yields null rather than a proxy.
    if (obj == null) {
      return null;
    }
    IInterface iInterface = obj.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    if (iInterface instanceof InstallReferrerService) {
      return (InstallReferrerService) iInterface;
    }
    return new InstallReferrerServiceProxy(obj);
  }

  @Override
  public abstract Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

  protected InstallReferrerServiceStub() {
    super(null);
  }
}
