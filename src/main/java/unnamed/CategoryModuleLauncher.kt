/*
 * Opens the category module screen inside a GnbAppBarContainerFragment on the fragment stack of
 * the application's current activity context. The DisplayMall overload builds a bundle that
 * carries a landingUrl and delegates to the Bundle overload. The Bundle overload stores
 * categoryInfo in the bundle and hands filterManager over separately through ForwardingData.
 * getCategoryModuleInfoFromUrl builds the CategoryModuleInfo these calls need from a URL.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.net.Uri
import android.os.Bundle
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment

class CategoryModuleLauncher {

    companion object {

        /**
         * Java callers also get an overload without filterManager, which then stays null.
         */
        @JvmOverloads
        fun addCategoryModuleFragment(
            bundle: Bundle,
            categoryInfo: CategoryModuleInfo,
            filterManager: FilterManager? = null
        ) {
            // categoryInfo travels in the bundle under this key, while filterManager is not put
            // into the bundle.
            bundle.putParcelable("BUNDLE_KEY_CATEGORY_INFO", categoryInfo)
            // The GNB is shown only when themeId is null or empty, so any category with a theme
            // opens without it.
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext,
                GnbAppBarContainerFragment.newInstance(
                    CategoryModuleFragment::class.java.name,
                    bundle,
                    GnbOption.Builder()
                        .setDisplayGnb(categoryInfo.themeId.isNullOrEmpty())
                        .build(),
                    CategoryModuleFragment.Companion.ForwardingData(filterManager)
                )
            )
        }

        @JvmOverloads
        fun addCategoryModuleFragment(
            displayMall: DisplayMall,
            categoryInfo: CategoryModuleInfo,
            filterManager: FilterManager? = null
        ) {
            addCategoryModuleFragment(
                BaseFragment.createBundle(displayMall).apply {
                    // For example, dispCtgId 100 gives a landingUrl ending in dispCtgId=100, with
                    // the id appended as given.
                    putString(
                        "landingUrl",
                        "https://m.shop.example/disp/category.do?dispCtgId=" + categoryInfo.dispCtgId
                    )
                },
                categoryInfo,
                filterManager,
            )
        }

        /**
         * URL의 사이트 정보를 기반으로 CategoryModuleInfo 생성
         */
        fun getCategoryModuleInfoFromUrl(
            url: String,
            dispCtgId: String,
            themeId: String?
        ): CategoryModuleInfo {
            // Only the site number is taken from the URL through AppConfig; dispCtgId and themeId
            // are used exactly as passed, and the parsed Uri is kept in urlInfo.
            val dispSiteNo = DomainConfig.getInstance().getDispSiteNoFromUrl(url)
            return CategoryModuleInfo(
                dispSiteNo = dispSiteNo,
                dispCtgId = dispCtgId,
                themeId = themeId,
                urlInfo = CategoryModuleInfo.UrlInfo(Uri.parse(url))
            )
        }
    }
}
