/*
 * Turns three callback-driven trip requests (activity main, package main and corner items) into
 * Kotlin flows of ApiResult values. Each request method wraps a callbackFlow in a cold flow and
 * hands two listeners to the matching API object. A result listener reports the parsed outcome,
 * and a network listener reports loading start and finish and transport errors. All three listener
 * pairs write into the same ProducerScope, so a collector sees Loading, Success and Error values
 * in the order the API fires them. The three API objects are fields, so every call on one instance
 * goes through the same three objects, and removeTask reaches all of them.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.category.data.datastore.ReqTripActivityMainApi
import com.minolio.feature.nontemplate.trip.category.data.datastore.ReqTripCategoryCornerItemApi
import com.minolio.feature.nontemplate.trip.category.data.datastore.ReqTripPackageMainApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.BaseApiRequest.MallRequestParams
import unnamed.ApiCallback.ApiRequestCallback

/**
 * Holds no per-request state of its own; everything a request needs lives inside its callbackFlow
 * block.
 */
class RemoteTripCategoryDataSource : TripCategoryDataSource {
    /**
     * Created once per data source, so repeated or overlapping requests of one kind share a single
     * API object.
     */
    private val packageMainApi = ReqTripPackageMainApi()
    private val activityMainApi = ReqTripActivityMainApi()
    private val cornerItemApi = ReqTripCategoryCornerItemApi()

    /**
     * Forwards to all three API objects at once; the shown code has no way to cancel only one kind
     * of request.
     */
    override fun removeTask() {
        packageMainApi.removeTask()
        activityMainApi.removeTask()
        cornerItemApi.removeTask()
    }

    /**
     * Nothing is sent when this returns; the request starts only when the flow is collected, and
     * each new collection sends it again.
     */
    override suspend fun reqTripActivityMain(
        mall: DisplayMall,
        param: RequestParams
    ): Flow<ApiResult<TripDataListDiData>> = flow {
        emitAll(callbackFlow<ApiResult<TripDataListDiData>> {

            // Both listeners hold the same producer, so result and network events land in one
            // channel.
            var callback: TripActivityMainCallback? = TripActivityMainCallback(this)
            var netCallback: TripActivityMainNetCallback? = TripActivityMainNetCallback(this)

            // Only the mall's siteNo goes into MallRequestParams, and the caller's param is passed
            // through unchanged.
            activityMainApi.send(MallRequestParams(mall.siteNo), param, callback, netCallback)

            // Drop the callbacks once the collector closes the channel
            awaitClose {
                callback = null
                netCallback = null
            }
        })
    }

    override suspend fun reqTripCornerItemApi(
        mall: DisplayMall,
        param: RequestParams,
        isScreenTypePackage: Boolean
    ): Flow<ApiResult<CornrItemList>> = flow {
        // None of the listeners here closes the channel, so the flow stays open after the result
        // until the collector stops.
        emitAll(callbackFlow<ApiResult<CornrItemList>> {
            var callback: TripCornerItemCallback? = TripCornerItemCallback(this)
            var netCallback: TripCornerItemNetCallback? = TripCornerItemNetCallback(this)

            // Called on the shared cornerItemApi just before send, so the flag is set before this
            // request goes out.
            cornerItemApi.setScreenType(isScreenTypePackage)
            cornerItemApi.send(MallRequestParams(mall.siteNo), param, callback, netCallback)

            awaitClose {
                callback = null
                netCallback = null
            }
        })
    }

    override suspend fun reqTripPackageMain(
        mall: DisplayMall,
        param: RequestParams
    ): Flow<ApiResult<TripDataListDiData>> = flow {
        emitAll(callbackFlow<ApiResult<TripDataListDiData>> {

            var callback: TripPackageMainCallback? = TripPackageMainCallback(this)
            var netCallback: TripPackageMainNetCallback? = TripPackageMainNetCallback(this)

            packageMainApi.send(MallRequestParams(mall.siteNo), param, callback, netCallback)

            awaitClose {
                callback = null
                netCallback = null
            }
        })
    }

    private class TripActivityMainCallback(
        private val producer: ProducerScope<ApiResult<TripDataListDiData>>
    ) : ApiRequestCallback<ReqTripActivityMainApi, GetCommonData<TripDataListDiData>>() {
        /**
         * Emits the response's data inside an Error, so a failed result can still carry a payload
         * to the collector.
         */
        override fun onResultError(
            request: ReqTripActivityMainApi?,
            response: GetCommonData<TripDataListDiData>
        ): Boolean {
            ChannelUtil.offerSsg(producer, ApiResult.Error(response.data))
            return false
        }

        /**
         * bCacheData is ignored, so cached and fresh results both arrive as a plain Success.
         */
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqTripActivityMainApi?,
            response: GetCommonData<TripDataListDiData>
        ) {
            ChannelUtil.offerSsg(producer, ApiResult.Success(response.data))
        }
    }

    private class TripActivityMainNetCallback(
        private val producer: ProducerScope<ApiResult<TripDataListDiData>>
    ) : NetCallback<Any?> {

        /**
         * Paired with onNetFinish, this brackets each request with Loading(true) and then
         * Loading(false).
         */
        override fun onNetStart() {
            ChannelUtil.offerSsg(producer, ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producer, ApiResult.Loading(false))
        }

        /**
         * Left empty because success data reaches the collector only through the result listener's
         * onResultSuccess.
         */
        override fun onNetSuccess(response: Any?) {
        }

        /**
         * A transport failure yields Error(null), because httpCode and the raw response are not
         * passed on.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            ChannelUtil.offerSsg(producer, ApiResult.Error(null))
        }
    }

    /**
     * Same behaviour as TripActivityMainCallback, but bound to the package-main API type.
     */
    private class TripPackageMainCallback(
        private val producer: ProducerScope<ApiResult<TripDataListDiData>>
    ) : ApiRequestCallback<ReqTripPackageMainApi, GetCommonData<TripDataListDiData>>() {
        override fun onResultError(
            request: ReqTripPackageMainApi?,
            response: GetCommonData<TripDataListDiData>
        ): Boolean {
            ChannelUtil.offerSsg(producer, ApiResult.Error(response.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqTripPackageMainApi?,
            response: GetCommonData<TripDataListDiData>
        ) {
            ChannelUtil.offerSsg(producer, ApiResult.Success(response.data))
        }
    }

    /**
     * Same loading and error events as TripActivityMainNetCallback, emitted for the package-main
     * request.
     */
    private class TripPackageMainNetCallback(
        private val producer: ProducerScope<ApiResult<TripDataListDiData>>
    ) : NetCallback<Any?> {

        override fun onNetStart() {
            ChannelUtil.offerSsg(producer, ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producer, ApiResult.Loading(false))
        }

        override fun onNetSuccess(response: Any?) {
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            ChannelUtil.offerSsg(producer, ApiResult.Error(null))
        }
    }

    /**
     * Typed to CornrItemList because the corner-item request parses a different payload from the
     * other two.
     */
    private class TripCornerItemCallback(
        private val producer: ProducerScope<ApiResult<CornrItemList>>
    ) : ApiRequestCallback<ReqTripCategoryCornerItemApi, GetCommonData<CornrItemList>>() {
        override fun onResultError(
            request: ReqTripCategoryCornerItemApi?,
            response: GetCommonData<CornrItemList>
        ): Boolean {
            ChannelUtil.offerSsg(producer, ApiResult.Error(response.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqTripCategoryCornerItemApi?,
            response: GetCommonData<CornrItemList>
        ) {
            ChannelUtil.offerSsg(producer, ApiResult.Success(response.data))
        }
    }

    /**
     * Emits the same loading and error events as the other network listeners, in the CornrItemList
     * channel.
     */
    private class TripCornerItemNetCallback(
        private val producer: ProducerScope<ApiResult<CornrItemList>>
    ) : NetCallback<Any?> {

        override fun onNetStart() {
            ChannelUtil.offerSsg(producer, ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producer, ApiResult.Loading(false))
        }

        override fun onNetSuccess(response: Any?) {
        }

        /**
         * As in the other listeners, a network error carries no data, so the collector cannot tell
         * it apart by payload.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            ChannelUtil.offerSsg(producer, ApiResult.Error(null))
        }
    }
}
