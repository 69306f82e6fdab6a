/*
 * Marker interface tying a remote service type to Android's Binder IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
