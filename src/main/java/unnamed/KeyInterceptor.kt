package unnamed

import android.view.KeyEvent

/**
 * Contract for intercepting a key event, with a dispatch function for passing it on.
 */
interface KeyInterceptor {
    fun intercept(keyEvent: KeyEvent, dispatch: ParamFunction<in KeyEvent, out CurtainsState>): CurtainsState
}
