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
    public void directRequestPermissions(int i, @NonNull String... strArr) {
        ActivityCompat.requestPermissions(getHost(), strArr, i);
    }

    @Override
    public Context getContext() {
        return getHost();
    }
}
