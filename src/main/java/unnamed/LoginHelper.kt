/*
 * Helpers to check whether the user is logged in and to open the login screen. The public isLogin
 * returns the current state and, when the user is logged out, also opens the login screen as a
 * side effect. showLogin always opens the screen and passes on a callback. Both paths go through
 * the private isLogin overload.
 */
package unnamed

import android.os.Bundle
import com.environs.SsgApplication

object LoginHelper {
    @JvmOverloads
    @JvmStatic
    fun isLogin(
        usePopupOnCompleted: Boolean? = true,
        closeEventListener: CloseListener? = null
    ): Boolean {
        // When already logged in, this returns true and opens nothing. Otherwise it opens the
        // login screen with no callback and returns false at once, without waiting for the login
        // to finish.
        return if (AppLoginFacade.isLogin()) true else {
            isLogin(usePopupOnCompleted, closeEventListener, null)
            false
        }
    }

    @JvmOverloads
    @JvmStatic
    fun showLogin(
        usePopupOnCompleted: Boolean? = true,
        closeEventListener: CloseListener? = null,
        loginCallback: LoginCallback3
    ) {
        isLogin(usePopupOnCompleted, closeEventListener, loginCallback)
    }

    // Opens the login screen; a missing popup flag is passed on as "true".
    private fun isLogin(
        usePopupOnCompleted: Boolean?,
        closeEventListener: CloseListener?,
        loginCallback: LoginCallback3?
    ) {
        // Any popup flag other than an explicit false is sent as the string "true".
        val bundle = Bundle()
        bundle.putString(
            "useTargetPopup",
            (if (java.lang.Boolean.FALSE == usePopupOnCompleted) "false" else "true")
        )
        // The screen is shown in SsgApplication.sActivityContext, not in a context the caller
        // passes in.
        FragmentStackManager2.showLoginScreen(
            SsgApplication.sActivityContext,
            closeEventListener,
            bundle,
            loginCallback
        )
    }
}
