/*
 * Builds a Bundle that holds an optional return URL under the key returnUrl.
 */
package unnamed

import android.os.Bundle

object LoginUrlBundleFactory {

    @JvmStatic
    fun createLoginReturnUrlBundle(returnUrl: String? = null) = Bundle().apply {
        putString("returnUrl", returnUrl)
    }

}
