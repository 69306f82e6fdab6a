/*
 * Adapts PermissionRequester to a framework android.app.Fragment host: requests go to the
 * fragment's own requestPermissions, and its context is the fragment's activity.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Permission requester whose host is a framework (android.app) Fragment.
 */
public class FrameworkFragmentPermissionRequester extends PermissionRequester<Fragment> {
    public FrameworkFragmentPermissionRequester(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }

    @Override
    public Context getContext() {
        // getActivity returns null while the fragment is not attached, so this context can then be
        // null.
        return getHost().getActivity();
    }
}
