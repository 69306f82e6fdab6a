package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Permission requester whose host is an androidx Fragment; the result comes back to the fragment.
 */
public class SupportFragmentPermissionRequester extends PermissionRequester<Fragment> {
    public SupportFragmentPermissionRequester(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public void directRequestPermissions(int requestCode, @NonNull String... permissions) {
        getHost().requestPermissions(permissions, requestCode);
    }

    @Override
    public Context getContext() {
        return getHost().getActivity();
    }
}
