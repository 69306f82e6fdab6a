/*
 * Completes a task with the response's nested "data" Bundle, or with Bundle.EMPTY when that key is
 * absent or not a Bundle, so complete never receives null.
 */
package unnamed;

import android.os.Bundle;

public final class BundleResultTask extends BundleResultBase {
    public BundleResultTask(int requestId, int type, Bundle bundle) {
        super(requestId, 1, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        complete(bundle2);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
