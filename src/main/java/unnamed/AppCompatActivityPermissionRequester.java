/*
 * Binds the generic permission requester to an AppCompatActivity host, which serves both as the
 * Context and as the target of the system permission request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Permission requester whose host is an AppCompatActivity.
 */
public class AppCompatActivityPermissionRequester extends PermissionRequester<AppCompatActivity> {
    public AppCompatActivityPermissionRequester(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        // The answer comes back through the activity's onRequestPermissionsResult with this
        // requestCode.
        ActivityCompat.requestPermissions(getHost(), permissions, requestCode);
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
