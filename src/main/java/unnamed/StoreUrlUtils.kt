package unnamed

import android.net.Uri
import com.melvetix.data.DisplayMall

/**
 * Recognises store pages among web URLs.
 */
object StoreUrlUtils {

    /**
     * True for a seller home (seller store) page: a path under /sellerhome or /seller-home, the
     * names the seller home APIs use. The mall does not change the rule.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isSellerStoreUrl(displayMall: DisplayMall, url: String): Boolean {
        val path = Uri.parse(url).path ?: return false
        return path.startsWith("/sellerhome") || path.startsWith("/seller-home")
    }
}
