/*
 * Opens brand store sub-category screens and special-shop search home screens from URL or id
 * input. The sub-category route returns false without opening anything when the URL lacks a ctgId
 * or the parsed store info lacks a store id. Otherwise it picks the old or new fragment from a
 * static flag. Both search overloads return early on an invalid shop id and differ only in how the
 * quick-cart flag is set.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.scfilter.category.presentation.BrandStoreSubCategoryFragment
import com.minolio.feature.brandstore.scfilter.categorynew.BrandStoreSubCategoryNewFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

object UrlRouter {
    /**
     * Returns true only when a screen was added.
     */
    public fun openBrandStoreSubCategory(url: String, data: Map<String?, Any?>, bundle: Bundle): Boolean {
        val baseCtgId: String? = Uri.parse(url).getQueryParameter("ctgId")
        val brandStoreInfo: BrandStoreInfo = BrandStoreUtils.getBrandStoreInfoFromUrl(url)
        if (baseCtgId == null || baseCtgId.length == 0) {
            return false
        }

        val storeId = brandStoreInfo.storeId
        if (storeId == null || storeId.length == 0) {
            return false
        }

        // The ctgId from the URL query replaces the value held by the parsed store info.
        brandStoreInfo.ctgId = baseCtgId
        val newBrandStoreSubCategory: Boolean? = StaticDataHolder.staticData?.newBrandStoreSubCategory
        // Only an explicit false selects the old fragment. A null flag or absent static data opens
        // the new one.
        if (newBrandStoreSubCategory == false) {
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext, BrandStoreSubCategoryFragment.newInstance(
                    bundle,
                    brandStoreInfo
                )
            )
        } else {
            FragmentStackManager2.addScreen(
                SsgApplication.sActivityContext, BrandStoreSubCategoryNewFragment.newInstance(
                    bundle,
                    brandStoreInfo
                )
            )
        }
        return true
    }

    public fun openSpcShopSearchHome(
        bridgeCallback: ScreenContext,
        spcShopId: String?,
        spcShopNm: String?
    ) {
        if (!spcShopId.isValid()) {
            return
        }

        val displayMall: DisplayMall = bridgeCallback.getDisplayMall()
        val searchInfo = SearchInfo(SearchInfo.SpcShopInfo(spcShopId, spcShopNm))
        // The flag comes from the id: "quick-123" sets it true and "abc" sets it false.
        searchInfo.isBaroQuickCart = spcShopId.orEmpty().contains("quick-")

        SearchHomeLauncher.addSearchHomeFragment(displayMall, searchInfo)
    }

    public fun openSpcShopSearchHome(
        bridgeCallback: ScreenContext,
        spcShopId: String?,
        spcShopNm: String?,
        isBaroQuickCart: Boolean
    ) {
        if (!spcShopId.isValid()) {
            return
        }

        val displayMall: DisplayMall = bridgeCallback.getDisplayMall()
        val searchInfo = SearchInfo(SearchInfo.SpcShopInfo(spcShopId, spcShopNm))
        // Here the caller supplies the flag instead of it being read from the id.
        searchInfo.isBaroQuickCart = isBaroQuickCart

        SearchHomeLauncher.addSearchHomeFragment(displayMall, searchInfo)
    }
}
