/*
 * Creates an Android ad-services builder for a web source registration request from a registration
 * list and a top-origin URI.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebSourceRegistrationFactory {

    public static WebSourceRegistrationRequest.Builder newBuilder(List regList,Uri top) {
        return new WebSourceRegistrationRequest.Builder(regList,top);
    }
}
