/*
 * Binder proxy handing an IBinder and the IObjectWrapper descriptor to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
	public ObjectWrapperProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
	}
}
