/*
 * Broadcasts the current login state to the activity's application context when the activity is
 * created, and on each resume except the first one after creation. The skipNextResume flag links
 * the two callbacks. onCreate sends the state and sets the flag; the first onResume clears the
 * flag and returns without sending. The other lifecycle callbacks add nothing beyond their
 * defaults.
 */
package com.minolio.login.infrastructure.observer

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.LoginState2 as LoginState
import unnamed.LoginTokenBroadcaster
import unnamed.SsgLogger

internal class SsgLoginLifecycleObserver(
    private val activity: ComponentActivity
): DefaultLifecycleObserver {

    /**
     * True only between onCreate and the onResume that follows it.
     */
    private var skipNextResume:Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        SsgLogger.d(msg = "onCreate")
        LoginTokenBroadcaster.sendBroadcastLoginToken(activity.applicationContext, LoginState.isLogin())
        skipNextResume = true
    }

    override fun onResume(owner: LifecycleOwner) {
        SsgLogger.d(msg = "onResume")
        // onCreate 에서 이미 전송했으므로 직후의 첫 onResume 은 건너뜀
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        // Every later resume broadcasts again, so receivers get the state each time the activity
        // returns to the foreground.
        LoginTokenBroadcaster.sendBroadcastLoginToken(activity.applicationContext, LoginState.isLogin())
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
