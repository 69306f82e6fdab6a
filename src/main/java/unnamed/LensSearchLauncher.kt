/*
 * Builds the lens image search URL for an item and opens it through UrlNavigator.
 */
package unnamed

import android.net.Uri

class LensSearchLauncher {
    companion object {
        /**
         * JvmOverloads gives Java callers a one-argument form that uses the default channel id
         * "10".
         */
        @JvmOverloads
        fun addSsgLensSearchResultFragment(itemId: String?, hpaChnlId: String? = "10") {
            // The host starts with the configured sub prefix; a null itemId or hpaChnlId is sent
            // as an empty value, not left out.
            val url = Uri.parse("https://" + AppConfig.getInstance().sub + "m.shop.example/lens/image/search.page")
                .buildUpon()
                .appendQueryParameter("itemId", itemId ?: "")
                .appendQueryParameter("hpaChnlId", hpaChnlId ?: "")
                .build()
                .toString()

            UrlNavigator.openUrl(url)
        }
    }
}
