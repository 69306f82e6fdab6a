/*
 * Settles a pending task when an update completes. A nonzero error code read from the bundle fails
 * the task with InstallException, and zero completes it with a null result.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class UpdateCompleteCallback extends PlayCoreCallback {

    public UpdateCompleteCallback(UpdateManagerHolder parent, ResultTaskSource completionSource) {
        super(
                parent,
                new Logger3("OnCompleteUpdateCallback"),
                completionSource
        );
    }

    @Override
    public final void onCompleteUpdate(Bundle bundle) throws RemoteException {
        // The parent callback's handling runs first, before the task is settled.
        super.onCompleteUpdate(bundle);
        if (UpdateManagerHolder.getErrorCode(bundle) != 0) {
            completionSource.trySetException(new InstallException(UpdateManagerHolder.getErrorCode(bundle)));
        } else {
            completionSource.trySetResult(null);
        }
    }
}
