/*
 * Callbacks through which a holder forwards lifecycle events, activity results and visibility
 * hints to an implementer.
 */
package unnamed;

import android.content.Intent;

public interface FragmentLifecycle {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onResume();

    void onStart();

    void onStop();

    void setUserVisibleHint(boolean isVisibleToUser);
}
