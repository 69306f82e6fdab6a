/*
 * Adapts a plain Activity to PermissionRequester. Requests go through ActivityCompat, so the
 * activity itself receives the result for the given request code, and the activity also serves as
 * the Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public class ActivityPermissionRequester extends PermissionRequester<Activity> {
    public ActivityPermissionRequester(Activity activity) {
        super(activity);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
