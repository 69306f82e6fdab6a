/*
 * Base for Google API calls that deliver location-settings results under the location client key;
 * subclasses supply the request, while this class fixes the result type and the failure result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Base implementation of ApiMethodImpl for checking Location settings.
 */
public abstract class LocationSettingsMethod extends BaseImplementation.ApiMethodImpl {

    public LocationSettingsMethod(GoogleApiClient googleApiClient) {
        super(ClientKeys.LOCATION, googleApiClient);
    }

    @Override
    public final void setResult(Object result) {
        // The cast makes any non-Result object fail with ClassCastException before it reaches the
        // base class.
        super.setResult((Result) result);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // A failed result carries only the status, with null settings states.
        return new LocationSettingsResult(status, null);
    }

}
