/*
 * Fetches brand store subcategory items by turning a callback-based request into a Flow of
 * Resource values. reqItem wraps sendRequestFlow in a callbackFlow running on the IO dispatcher.
 * sendRequestFlow sends one request with two callback adapters that push loading, success and
 * error states into the channel. It then suspends until the channel is closed or cancelled and
 * drops its callback references at that point. The single requestItem instance is shared by every
 * reqItem call, so removeTask affects whichever request it currently holds.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.scfilter.category.data.datastore.ReqBrandStoreSubCategoryItem
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest

/**브랜드스토어 하위 카테고리 상품 조회 DataSource**/
class RemoteBrandStoreSubCategoryItemDataSource  : BrandStoreSubCategoryService {
    /**
     * One request object serves every reqItem call and is the target of removeTask.
     */
    private val requestItem = ReqBrandStoreSubCategoryItem()

    override suspend fun reqItem(displayMall: DisplayMall, params: RequestParams2) = flow {
        emitAll(
            callbackFlow {
                sendRequestFlow(this, displayMall, params)
            }
        )
    }.flowOn(Dispatchers.IO)

    private suspend fun sendRequestFlow(
        channel: ProducerScope<Resource<BrandStoreSubCategoryItemDiData>>,
        displayMall: DisplayMall,
        params: RequestParams2,
    ){
        // Kept in nullable vars so that awaitClose can clear them once the collector stops.
        var resultCallbackRef: RequestCallback<ReqBrandStoreSubCategoryItem, GetFrontCommonData<BrandStoreSubCategoryItemDiData>>? = ResultCallback(channel)
        var netCallbackRef: NetCallback<Any?>? = NetStateCallback(channel)

        val viewSiteParam = BaseRequest.ViewSiteParam(displayMall.siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            requestItem.send(
                viewSiteParam,
                params,
                false,
                true,
                resultCallbackRef,
                netCallbackRef
            )
        } else {
            requestItem.send(
                viewSiteParam,
                params,
                false,
                true,
                resultCallbackRef,
                netCallbackRef,
            )
        }

        // 채널 종료 시 콜백 참조 해제
        channel.awaitClose {
            resultCallbackRef = null
            netCallbackRef = null
        }
    }

    override fun removeTask() {
        requestItem.removeTask()
    }
    private class ResultCallback(
        private val channel: ProducerScope<Resource<BrandStoreSubCategoryItemDiData>>
    ) : RequestCallback<ReqBrandStoreSubCategoryItem, GetFrontCommonData<BrandStoreSubCategoryItemDiData>> {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqBrandStoreSubCategoryItem?,
            response: GetFrontCommonData<BrandStoreSubCategoryItemDiData>?
        ) {
            // A null response is emitted as Success carrying null data rather than as an error.
            channel.offerSsg(Resource.Success(response?.data))
        }
        override fun onResultError(
            request: ReqBrandStoreSubCategoryItem?,
            response: GetFrontCommonData<BrandStoreSubCategoryItemDiData>?
        ): Boolean {
            channel.offerSsg(Resource.Error(response?.data))
            return false
        }
        override fun onRetryCancel() {
            // A cancelled retry is reported as an error with no data.
            channel.offerSsg(Resource.Error(null))
        }
    }
    private class NetStateCallback(
        private val channel: ProducerScope<Resource<BrandStoreSubCategoryItemDiData>>
    ) : NetCallback<Any?> {
        override fun onNetStart() {
            // Loading(true) at network start and Loading(false) at finish bracket the request for
            // collectors.
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        /**
         * Payloads reach collectors through ResultCallback, so nothing is emitted here.
         */
        override fun onNetSuccess(response: Any?) {}
    }
}
