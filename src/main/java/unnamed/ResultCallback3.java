/*
 * Binder callback interface that receives one Bundle result per onResult call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback3 extends IInterface {
    void onResult(Bundle bundle) throws RemoteException;
}
