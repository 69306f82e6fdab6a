/*
 * Broadcasts the login token with the current login state when the activity is created and on each
 * later resume. onCreate sets a flag so the resume right after creation skips the send, avoiding a
 * duplicate broadcast.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LoginTokenObserver(private val activity: ComponentActivity) : DefaultLifecycleObserver {

    // onCreate already sends the login token, so the first onResume after it is skipped
    private var skipFirstResume = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        SsgLogger.d("onCreate")
        SsoLoginHelper.sendBroadcastLoginToken(activity.applicationContext, LoginManager.isLogin)
        skipFirstResume = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        SsgLogger.d("onResume")
        if (skipFirstResume) {
            // Clearing the flag here means every later resume broadcasts again.
            skipFirstResume = false
        } else {
            SsoLoginHelper.sendBroadcastLoginToken(activity.applicationContext, LoginManager.isLogin)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

}
