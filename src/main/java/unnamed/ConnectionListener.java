/*
 * Forwards connection outcomes for a BaseGmsClient. On failure it either retries through a local
 * fallback or reports the result to the client's progress callbacks and then to the client itself.
 * On success it reports RESULT_SUCCESS and returns true.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionListener extends ConnectionCallbacks {

    public final BaseGmsClient client;

    @BinderThread
    public ConnectionListener(BaseGmsClient client, int i, Bundle bundle) {
        super(client, i, null);
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // Retries through the local fallback instead of reporting the failure when that is possible.
        if (this.client.enableLocalFallback() && BaseGmsClient.canUseLocalFallback(this.client)) {
            BaseGmsClient.retryWithLocalFallback(this.client, 16);
            return;
        }
        // Progress callbacks learn of the failure before the client's own failure handler runs.
        this.client.connectionProgressReportCallbacks.onReportServiceBinding(connectionResult);
        this.client.onConnectionFailed(connectionResult);
    }

    @Override
    public final boolean onConnected() {
        this.client.connectionProgressReportCallbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        return true;
    }
}
