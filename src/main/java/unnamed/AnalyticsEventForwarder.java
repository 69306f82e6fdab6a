/*
 * Forwards each analytics event to the wrapped ActivityHost with origin "auto", using the targeted
 * logging call when a target is given and the plain call otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventForwarder implements AnalyticsEventListener {
    public final ActivityHost analytics;

    public AnalyticsEventForwarder(ActivityHost appMeasurementSdk) {
        analytics = appMeasurementSdk;
    }

    @Override
    public void onAnalyticsEvent(String target, String name, Bundle params) {
        if (!TextUtils.isEmpty(target)) {
            analytics.logEventFor("auto", name, params, target);
        } else {
            analytics.logEvent("auto", name, params);
        }
    }
}
