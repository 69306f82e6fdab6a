package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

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
        suspendCancellableCoroutine { cont ->
            val params = RequestParams.create().apply {
                put("spcshopId", spcshopId)
                if (!subUrl.isNullOrEmpty()) put("subUrl", subUrl)
            }
            val resumeOnce: (BrandStoreCategoryData?) -> Unit = { data ->
                if (cont.isActive) cont.resume(data)
            }
            ReqBrandStoreCategory().send(
                ApiRequest.MallSiteInfo(displayMall.siteNo),
                params,
                object : DataRequest.ResultCallback<ReqBrandStoreCategory, GetCommonData<BrandStoreCategoryData>>() {
                    override fun onResultSuccess(
                        bCacheData: Boolean,
                        request: ReqBrandStoreCategory,
                        response: GetCommonData<BrandStoreCategoryData>?
                    ) {
                        resumeOnce(response?.data)
                    }

                    override fun onResultError(
                        request: ReqBrandStoreCategory,
                        response: GetCommonData<BrandStoreCategoryData>?
                    ): Boolean {
                        resumeOnce(null)
                        return super.onResultError(request, response)
                    }

                    override fun onRetryCancel() {
                        resumeOnce(null)
                    }
                },
                object : NetCallback.NetCallbackAdapter<Any>() {
                    override fun onNetError(msgId: Int, responseBody: Response<*>?) {
                        resumeOnce(null)
                    }
                }
            )
        }
}
