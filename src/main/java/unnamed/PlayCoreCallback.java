/*
 * Service callback that, once the app update service reports that an update started or completed,
 * removes the pending completion task from the holder's service connection and logs the event.
 * Both callbacks ignore the bundle contents.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public class PlayCoreCallback extends IAppUpdateServiceCallbackStub {
  /**
   * Gives access to the service connection that owns the pending completion task.
   */
  public final UpdateManagerHolder holder;
  public final Logger3 logger;
  /**
   * The task this callback unregisters from the connection on either callback.
   */
  public final ResultTaskSource completionSource;

  public PlayCoreCallback(UpdateManagerHolder holder, Logger3 logger, ResultTaskSource completionSource) {
    this.holder = holder;
    this.logger = logger;
    this.completionSource = completionSource;
  }

  @Override
  public void onCompleteUpdate(Bundle bundle) throws RemoteException {
    holder.serviceConnection.removeTask(completionSource);
    logger.log("onCompleteUpdate");
  }

  @Override
  public void onStartUpdate(Bundle bundle) throws RemoteException {
    holder.serviceConnection.removeTask(completionSource);
    logger.log("onRequestInfo");
  }
}
