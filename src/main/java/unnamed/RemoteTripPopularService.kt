/*
 * Requests the popular trip main data and the corner items of a tab, each as a cold Flow of
 * Resource. Each call wraps its send in a callbackFlow. ResultCallback or CornerCallback turns a
 * parsed response into Success or Error with its data, and LoadingNetCallback reports network
 * start, finish and transport errors. No flowOn is applied, so send runs in the collector's
 * context.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import com.minolio.feature.nontemplate.trip.popular.data.datastore.ReqTripPopuCornerItemApi
import com.minolio.feature.nontemplate.trip.popular.data.datastore.ReqTripPopularMain
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.BaseApiRequest.MallRequestParams
import unnamed.ApiCallback.ApiRequestCallback

/**
 * Holds one API object per endpoint of the popular trip page, reused by every call made on this
 * instance.
 */
class RemoteTripPopularService : TripPopularService {
    /**
     * Both API objects are created with the service and shared by every flow it returns, and
     * removeTask acts on both.
     */
    private val mainApi = ReqTripPopularMain()
    private val cornerItemApi = ReqTripPopuCornerItemApi()

    override fun removeTask() {
        mainApi.removeTask()
        cornerItemApi.removeTask()
    }

    override suspend fun reqTripPopularMain(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<TripDataListDiData>> = flow {
        // Each collection builds a new callbackFlow and so sends a new request.
        emitAll(callbackFlow<Resource<TripDataListDiData>> {
            // Two separate callbacks feed the same channel: one for parsed results and one for
            // network events.
            var callback: ResultCallback<ReqTripPopularMain, TripDataListDiData>? = ResultCallback(this)
            var netCallback: LoadingNetCallback<TripDataListDiData>? = LoadingNetCallback(this)

            mainApi.send(MallRequestParams(displayMall.siteNo), params, callback, netCallback)

            // Keeps the callbackFlow open after send returns. It ends only when the channel is
            // closed or the collector is cancelled, and the local callback references are then
            // cleared.
            awaitClose {
                callback = null
                netCallback = null
            }
        })
    }

    override suspend fun reqTripPopularCornerItem(
        displayMall: DisplayMall,
        params: RequestParams2,
        currTabId: String
    ): Flow<Resource<TripTabCornr>> = flow {
        // Same pattern as the main request, but with CornerCallback and the tab id.
        emitAll(callbackFlow<Resource<TripTabCornr>> {
            var callback: CornerCallback? = CornerCallback(this)
            var netCallback: LoadingNetCallback<TripTabCornr>? = LoadingNetCallback(this)

            // The tab picks the path, so it must be set on the shared API object before send.
            cornerItemApi.setCurrTabId(currTabId)
            cornerItemApi.send(MallRequestParams(displayMall.siteNo), params, callback, netCallback)

            awaitClose {
                callback = null
                netCallback = null
            }
        })
    }

    private class ResultCallback<REQ, T>(
        private val producer: ProducerScope<Resource<T>>
    ) : ApiRequestCallback<REQ, GetCommonData<T>>() {
        /**
         * Error carries the data of the failed response rather than the whole envelope.
         */
        override fun onResultError(request: REQ?, response: GetCommonData<T>): Boolean {
            ChannelUtil.offerSsg(producer, Resource.Error<T>(response.data))
            return false
        }

        override fun onResultSuccess(bCacheData: Boolean, request: REQ?, response: GetCommonData<T>) {
            // Only the data field reaches collectors; the rest of the GetCommonData envelope and
            // bCacheData are dropped.
            ChannelUtil.offerSsg(producer, Resource.Success<T>(response.data))
        }
    }

    /**
     * Same mapping as ResultCallback, fixed to the corner API and TripTabCornr.
     */
    private class CornerCallback(
        private val producer: ProducerScope<Resource<TripTabCornr>>
    ) : ApiRequestCallback<ReqTripPopuCornerItemApi, GetCommonData<TripTabCornr>>() {
        override fun onResultError(request: ReqTripPopuCornerItemApi?, response: GetCommonData<TripTabCornr>): Boolean {
            ChannelUtil.offerSsg(producer, Resource.Error(response.data))
            return false
        }

        override fun onResultSuccess(bCacheData: Boolean, request: ReqTripPopuCornerItemApi?, response: GetCommonData<TripTabCornr>) {
            ChannelUtil.offerSsg(producer, Resource.Success(response.data))
        }
    }

    /**
     * Brackets the network call with Loading(true) and Loading(false). A transport failure has no
     * parsed body, so it is emitted as Error(null).
     */
    private class LoadingNetCallback<T>(
        private val producer: ProducerScope<Resource<T>>
    ) : NetCallback<Any?> {
        override fun onNetStart() {
            ChannelUtil.offerSsg(producer, Resource.Loading<T>(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producer, Resource.Loading<T>(false))
        }

        // Success is delivered by the request callback.
        override fun onNetSuccess(response: Any?) {
        }

        /**
         * httpCode and response are ignored, so every transport failure looks the same to
         * collectors.
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            ChannelUtil.offerSsg(producer, Resource.Error<T>(null))
        }
    }
}
