package unnamed

import android.net.Uri
import android.os.Bundle
import com.environs.SsgApplication
import com.minolio.base.presentation.productlist.deliverysave.SSGDeliverySaveLayerFragment

/**
 * Opens the 배송비 SAVE product layer (SSGDeliverySaveLayerFragment) from a landing URL.
 */
object LayerScreenHelper {
    /**
     * Puts the site the layer lists products for into [bundle]: the URL's "siteNo" parameter, or,
     * without one, the site of the display mall already in the bundle.
     */
    fun appendArguments(bundle: Bundle, landingUrl: String) {
        val siteNo = Uri.parse(landingUrl).getQueryParameter("siteNo")
            ?.takeIf { it.isNotEmpty() }
            ?: BundleDisplayMall.getDisplayMall(bundle).siteNo
        bundle.putString(SSGDeliverySaveLayerFragment.EXTRA_KEY_SITE_NO, siteNo)
    }

    fun addLayerScreen(bundle: Bundle) {
        FragmentStackManager2.addScreen(
            SsgApplication.sActivityContext,
            SSGDeliverySaveLayerFragment.newInstance(bundle)
        )
    }
}
