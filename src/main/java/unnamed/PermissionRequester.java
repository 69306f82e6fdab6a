/*
 * Chooses a permission request path by host type and keeps the host for subclasses. The Activity
 * factory tests for AppCompatActivity first, since that is also an Activity, and otherwise falls
 * back to ActivityPermissionRequester. Each fragment type gets its own subclass, and
 * requestPermissions passes straight to the subclass's directRequestPermissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class PermissionRequester<T> {
    /**
     * Public and non-final, so it can be reassigned after construction; getHost returns whatever
     * is stored at that moment.
     */
    public T host;

    public abstract void directRequestPermissions(int requestCode, @NonNull String... permissions);

    public abstract Context getContext();

    @NonNull
    public static PermissionRequester<? extends Activity> newInstance(@NonNull Activity activity) {
        if (activity instanceof AppCompatActivity) {
            return new AppCompatActivityPermissionRequester((AppCompatActivity) activity);
        }
        return new ActivityPermissionRequester(activity);
    }

    @NonNull
    public static PermissionRequester<Fragment> newInstance(@NonNull Fragment fragment) {
        return new SupportFragmentPermissionRequester(fragment);
    }

    @NonNull
    public static PermissionRequester<android.app.Fragment> newInstance(@NonNull android.app.Fragment fragment) {
        return new FrameworkFragmentPermissionRequester(fragment);
    }

    public PermissionRequester(@NonNull T host) {
        this.host = host;
    }

    @NonNull
    public T getHost() {
        return this.host;
    }

    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        directRequestPermissions(requestCode, permissions);
    }
}
