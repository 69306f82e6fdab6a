package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import javax.inject.Inject

/**
 * The brand store screens' source of a store's header: the store's basic information with its
 * current menu, from the brand store category API asked for the store's root (no category id).
 */
class StoreRepository @Inject constructor() {

    /**
     * The store's header data, or null when the request fails, is cancelled on the retry dialog or
     * comes back without data. A sub page passes its web URL as [subUrl] to get that page's menu as
     * the current one.
     */
    suspend fun loadHeader(displayMall: DisplayMall, spcshopId: String, subUrl: String? = null): BrandStoreCategoryData? =
        ReqBrandStoreCategory().awaitData(displayMall, RequestParams.create().apply {
            put("spcshopId", spcshopId)
            if (!subUrl.isNullOrEmpty()) put("subUrl", subUrl)
        }) { response: GetCommonData<BrandStoreCategoryData>? -> response?.data }
}
