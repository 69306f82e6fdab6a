/*
 * Client task on an AnalyticsHost. It asks the host's client for a session ID into callback and
 * completes callback with null on onSessionStarted.
 */
package unnamed;

import android.os.RemoteException;

/** A task that requests a session ID from the host's client. */
public final class SessionIdStub extends AnalyticsHost.ClientTask {

  public final ResultCallback6 callback;
  public final AnalyticsHost host;

  public SessionIdStub(AnalyticsHost host, ResultCallback6 callback) {
    // ClientTask is an inner class, so host serves as its enclosing instance.
    host.super();
    this.callback = callback;
    this.host = host;
  }


  @Override
  public final void onSessionStarted() {
    callback.setResult(null);
  }


  @Override
  public final void requestSessionId() throws RemoteException {
    Preconditions2.checkNotNull(AnalyticsHost.getClient(host)).getSessionId(callback);
  }

}
