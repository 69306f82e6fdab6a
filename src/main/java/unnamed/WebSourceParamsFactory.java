/*
 * Creates Android ad-services WebSourceParams builders for a given web destination Uri and keeps
 * no state of its own.
 */
package unnamed;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class WebSourceParamsFactory {

    /** Create a new {@link WebSourceParams.Builder}. */
    public static WebSourceParams.Builder newBuilder(Uri webDestination) {
        return new WebSourceParams.Builder(webDestination);
    }
}
