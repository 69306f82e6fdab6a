/*
 * Models the product-list requests of four screens (search, category, brand products and brand
 * store), each choosing its host domain, extra params, title resource, screen name and tracking
 * fields. The base class takes the API path from the detail URL. makeParams puts params in a fixed
 * order: the mall's siteNo, then the subclass's keys, then every query parameter of the detail
 * URL. Each request reads its domain from the app config once, when the request is built, so later
 * config changes do not reach an existing request.
 */
package unnamed

import unnamed.AppConfig as DomainConfig
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.minolio.feature.scfilter.brandproducts.presentation.constants.BrandProductModuleInfo
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo

/**
 * Sealed, so only the four nested request types exist; each passes the mall and the detail URL up
 * to this constructor.
 */
sealed class ProductListRequest(
    private val displayMall: DisplayMall,
    private val detailUrl: String?
) {
    open val isFrontApi: Boolean = false
    /**
     * Stays 0 unless overridden: category and brand-product requests report 1, and brand stores
     * report 2 or 0.
     */
    open val isApiType: Int = 0

    /**
     * Keeps only the URL path, e.g. /a/b?x=1 gives /a/b; a null URL or a missing path gives an
     * empty string.
     */
    open val apiUrl: String = Uri.parse(detailUrl.orEmpty()).path.orEmpty()

    var itemCountLiveData: LiveData<Int>? = null

    abstract fun addParams(params: RequestParams2)

    abstract val domain: String

    abstract fun getScreenName(fragment: Fragment): String

    @StringRes
    abstract fun getTitleText(): Int

    abstract fun setTrackingParams(fragment: BaseFragment)

    fun makeParams(): RequestParams2 {
        val params = RequestParams2.create()
        params.put("siteNo", displayMall.siteNo)
        // Runs after siteNo is put, so a subclass that puts siteNo again, as CategoryRequest does,
        // puts it second.
        addParams(params)
        // Query parameters of the detail URL are passed on as request params
        Uri.parse(detailUrl.orEmpty()).run {
            // Opaque URIs such as mailto:x would throw from queryParameterNames. Relative and
            // empty strings count as hierarchical and add nothing when they have no query.
            if (isHierarchical) {
                for (key in queryParameterNames) {
                    // Each distinct key is put once with its first decoded value, so a repeated
                    // key like x=1&x=2 sends only 1.
                    params.put(key, getQueryParameter(key))
                }
            }
        }
        return params
    }

    class SearchRequest(
        private val searchInfo: SearchInfo,
        displayMall: DisplayMall,
        detailUrl: String?
    ) : ProductListRequest(displayMall, detailUrl) {

        private val searchDomain: String = DomainConfig.getInstance().searchDomain

        override fun addParams(params: RequestParams2) {
            params.put("query", searchInfo.query)
        }

        override val domain: String
            get() = searchDomain

        override fun getScreenName(fragment: Fragment): String {
            return SearchTrackingUtils.getTrackingDepth1(fragment, searchInfo)
        }

        @StringRes
        override fun getTitleText(): Int {
            return R.string.filter_detail_title_search
        }

        override fun setTrackingParams(fragment: BaseFragment) {
            SearchTrackingUtils.setTrackingParams(fragment, searchInfo)
        }
    }

    class CategoryRequest(
        private val categoryInfo: CategoryModuleInfo,
        displayMall: DisplayMall,
        detailUrl: String?
    ) : ProductListRequest(displayMall, detailUrl) {

        private val frontDomain: String = DomainConfig.getInstance().frontDomain
        private val apiTypeCode: Int = 1

        override fun addParams(params: RequestParams2) {
            // Puts the category's dispSiteNo under the key siteNo, where BrandProductRequest uses
            // the key dispSiteNo.
            params.put("siteNo", categoryInfo.dispSiteNo)
            params.put("dispCtgId", categoryInfo.dispCtgId)
        }

        override val domain: String
            get() = frontDomain

        override fun getScreenName(fragment: Fragment): String {
            return categoryInfo.getScreenName(fragment)
        }

        @StringRes
        override fun getTitleText(): Int {
            return R.string.filter_detail_title_category
        }

        override val isApiType: Int
            get() = apiTypeCode

        override fun setTrackingParams(fragment: BaseFragment) {
            categoryInfo.setTrackingParams(fragment)
        }
    }

    class BrandProductRequest(
        private val brandProductInfo: BrandProductModuleInfo,
        displayMall: DisplayMall,
        detailUrl: String?
    ) : ProductListRequest(displayMall, detailUrl) {

        private val frontDomain: String = DomainConfig.getInstance().frontDomain
        private val apiTypeCode: Int = 1

        override fun addParams(params: RequestParams2) {
            params.put("dispSiteNo", brandProductInfo.dispSiteNo)
            params.put("brandId", brandProductInfo.brandId)
            params.put("dispCtgId", brandProductInfo.dispCtgId)
        }

        override val domain: String
            get() = frontDomain

        override fun getScreenName(fragment: Fragment): String {
            // For example, a ListFragment produces ListFragment_Brand_Detail; setTrackingParams
            // reuses this value as depth1.
            return fragment.javaClass.simpleName + "_Brand_Detail"
        }

        @StringRes
        override fun getTitleText(): Int {
            return R.string.filter_detail_title_brand
        }

        override val isApiType: Int
            get() = apiTypeCode

        override fun setTrackingParams(fragment: BaseFragment) {
            fragment.trackingParam.apply {
                depth1 = getScreenName(fragment)
                brandId = brandProductInfo.brandId
                dispCtgId = brandProductInfo.dispCtgId
            }
        }
    }

    class BrandStoreRequest(
        private val brandStoreInfo: BrandStoreInfo,
        displayMall: DisplayMall,
        detailUrl: String?,
        isBrandFront: Boolean = false
    ) : ProductListRequest(displayMall, detailUrl) {

        /**
         * Despite its name, this holds the search domain unless isBrandFront is true; the same
         * flag picks api type 2 over the default 0.
         */
        private val frontDomain: String =
            if (isBrandFront) DomainConfig.getInstance().frontDomain else DomainConfig.getInstance().searchDomain
        private val apiTypeCode: Int = if (isBrandFront) 2 else 0

        /**
         * Adds nothing, so brand store params are only siteNo and the detail URL's query
         * parameters.
         */
        override fun addParams(params: RequestParams2) {

        }

        override val domain: String
            get() = frontDomain

        override fun getScreenName(fragment: Fragment): String {
            // Quick stores carry their store id in the screen name
            return fragment.javaClass.simpleName + (brandStoreInfo.storeId?.run {
                // For example, storeId quick-7 on a StoreFragment gives
                // StoreFragment_brand_quick-7; any other id, or null, gives StoreFragment_brand.
                if (contains("quick-")) {
                    "_brand_$this"
                } else null
            } ?: "_brand")
        }

        @StringRes
        override fun getTitleText(): Int {
            // The title follows the store's category id: with none, the search title is reused.
            return if (brandStoreInfo.ctgId.isNullOrEmpty()) {
                R.string.filter_detail_title_search
            } else {
                R.string.filter_detail_title_category
            }
        }

        override val isApiType: Int
            get() = apiTypeCode

        override fun setTrackingParams(fragment: BaseFragment) {
            fragment.trackingParam.apply {
                depth1 = getScreenName(fragment)
                spcShopId = brandStoreInfo.storeId
            }
        }
    }
}
