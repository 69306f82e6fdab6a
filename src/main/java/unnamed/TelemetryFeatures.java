/*
 * Declares one client-telemetry Feature at version 1 and a one-element array that holds it.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Features used for client telemetry.
 */
public final class TelemetryFeatures {
	public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
	public static final Feature[] clientTelemetryFeatures = new Feature[]{clientTelemetryFeature};
}
