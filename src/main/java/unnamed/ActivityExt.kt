package unnamed

import android.app.Activity

/**
 * Closes every screen of the app and ends its process (see AppUtils.finishApp).
 */
fun Activity.finishApp() {
    AppUtils.finishApp(this)
}
