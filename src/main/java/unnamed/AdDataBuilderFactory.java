/*
 * Returns a new builder for the platform ad-services AdData type on every call.
 */
package unnamed;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
    public static AdData.Builder createBuilder() {
        return new AdData.Builder();
    }
}
