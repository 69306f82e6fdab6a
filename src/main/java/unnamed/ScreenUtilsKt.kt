/*
 * Fragment helpers: closeScreen hides the keyboard, then asks the callback to open a URL or to
 * remove the screen. isLiveScreen requires the fragment to be visible and not removing, and logs a
 * warning otherwise.
 */
@file:JvmName("ScreenExtensions")

package unnamed

import androidx.fragment.app.Fragment

internal fun Fragment.closeScreen(url: String?, eventCallback: LoginScreenCallback?) {
    KeyboardUtils.hideKeyboard(activity)
    when {
        url != null -> {
            eventCallback?.onCloseAndGoUrl(url, false)
        }
        else -> {
            eventCallback?.onRemoveScreen()
        }
    }
}

internal fun Fragment.isLiveScreen(): Boolean {
    return if (!isRemoving && isVisible) {
        true
    } else {
        SsgLogger.w(msg = "JMHONG_CHECK : Screen is die...")
        false
    }
}
