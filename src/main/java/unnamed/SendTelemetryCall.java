/*
 * Remote call that sends its TelemetryData through the connected service and then completes the
 * result task with null.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;

/**
 * Transmits telemetry data to the service.
 */
public final class SendTelemetryCall implements RemoteCall {
    public final TelemetryData telemetryData;

    public SendTelemetryCall(TelemetryData telemetryData) {
        this.telemetryData = telemetryData;
    }

    @Override
    public final void accept(Object serviceInterface, Object resultTaskSource) throws RemoteException {
        // Both arguments are cast to the expected client and task-source types; other types throw
        // ClassCastException.
        RemoteServiceClient serviceWrapper = (TelemetryServiceClient) serviceInterface;
        ResultTaskSource taskSource = (ResultTaskSource) resultTaskSource;
        Api.ClientKey clientKey = TelemetryApiHolder.clientKey;

        // Get a TelemetryService and call its sendTelemetryData method.
        ((TelemetryService) serviceWrapper.getService()).sendTelemetryData(telemetryData);

        // Runs only after sendTelemetryData returns, so a RemoteException propagates and the task
        // is never given a result.
        taskSource.setResult(null);
    }
}
