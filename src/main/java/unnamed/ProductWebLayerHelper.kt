/*
 * Opens a URL in a ProductWebLayerFragment pushed onto the stack of the application's current
 * activity context. The mall comes from the URL, together with the given mall's siteNo.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import unnamed.FragmentStackManager2 as FragmentStackManager
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.presentation.common.cmm.fragment.ProductWebLayerFragment

class ProductWebLayerHelper {

    companion object {

        fun addFragment(url: String?, displayMall: DisplayMall) {
            // A null or empty URL does nothing.
            if (url.isNullOrEmpty()) return

            val targetMall = DisplayMall(
                DomainConfig.getInstance().getDispSiteNoFromUrl(url, displayMall.siteNo)
            )

            FragmentStackManager.addScreen(
                SsgApplication.sActivityContext,
                ProductWebLayerFragment.newInstance(
                    targetMall,
                    url
                )
            )
        }
    }
}
