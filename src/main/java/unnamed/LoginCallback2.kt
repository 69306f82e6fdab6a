/*
 * Login callbacks whose two result-returning methods yield a caller-chosen T.
 */
package unnamed

import android.os.Bundle

interface LoginCallback2<T> {
    fun onAlreadyLogin(retUrl: String?): T
    fun onShowLoginScreen(bundle: Bundle?, url: String?): T
    fun onCloseWeb()
}
