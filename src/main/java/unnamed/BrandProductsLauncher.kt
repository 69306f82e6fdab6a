/*
 * Opens the brand products screen. The DisplayMall overload builds a Bundle with
 * BaseFragment.createBundle and hands it to the Bundle overload. That overload stores the brand
 * info under a fixed key and wraps BrandProductsFragment, named by class, in a
 * GnbAppBarContainerFragment. It then pushes the container onto FragmentStackManager2 with the
 * current activity context.
 */
package unnamed

import android.os.Bundle
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.scfilter.brandproducts.presentation.BrandProductsFragment
import com.minolio.feature.scfilter.brandproducts.presentation.constants.BrandProductModuleInfo

class BrandProductsLauncher {
    companion object {
        fun addBrandProductsFragment(displayMall: DisplayMall, brandInfo: BrandProductModuleInfo) {
            addBrandProductsFragment(BaseFragment.createBundle(displayMall), brandInfo)
        }

        fun addBrandProductsFragment(bundle: Bundle, brandInfo: BrandProductModuleInfo) {
            val activity = SsgApplication.sActivityContext
            val className = BrandProductsFragment::class.java.name

            // The caller's bundle is changed in place, so any code reusing it will also see this
            // key.
            bundle.putParcelable("BUNDLE_KEY_BRAND_INFO", brandInfo)

            FragmentStackManager2.addScreen(
                activity,
                GnbAppBarContainerFragment.newInstance(className, bundle)
            )
        }
    }
}
