package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.flight.data.datastore.ReqFlightCornerApi
import com.minolio.feature.nontemplate.trip.flight.data.datastore.ReqFlightSpecialShopMoreApi
import com.minolio.feature.nontemplate.trip.flight.data.datastore.ReqTripFlightMain
import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

/**
 * Implements TripApi2 by wrapping three request objects. Each request method returns a cold flow,
 * so a request is sent only when its flow is collected, and sent again on each new collection.
 */
class TripFlightDataSourceImpl : TripApi2 {
    /**
     * Created once per instance and reused by every reqTripFlightMain collection, so repeated
     * collections all send through this same object.
     */
    private val tripFlightMainApi: ReqTripFlightMain = ReqTripFlightMain()
    private val cornerApi: ReqFlightCornerApi = ReqFlightCornerApi()
    private val specialShopMoreApi: ReqFlightSpecialShopMoreApi = ReqFlightSpecialShopMoreApi()

    /**
     * Calls removeTask on all three request objects, so one call covers the main, corner and
     * special-shop requests together.
     */
    override fun removeTask() {
        tripFlightMainApi.removeTask()
        cornerApi.removeTask()
        specialShopMoreApi.removeTask()
    }

    /**
     * Same shape as reqTripFlightMain, but the caller supplies the URL and the work goes through
     * produceCornerItems.
     */
    override suspend fun reqTripCornerItemApi(
        displayMall: DisplayMall, apiUrl:String, params: RequestParams2,
    ) = flow<Resource<CornrItemList>> {
        emitAll(callbackFlow { produceCornerItems(displayMall, apiUrl, params) })
    }.flowOn(Dispatchers.IO)

    /**
     * @param displayMall
     * @param params
     * @return Flow<Resource<TripDataListDiData>>
     */
    override suspend fun reqTripFlightMain(
        displayMall: DisplayMall, params: RequestParams2,
    ) = flow<Resource<TripDataListDiData>> {
        // The callbackFlow turns the callback-based send into a stream, and emitAll forwards each
        // value it produces. The flowOn below moves this upstream work, including send, onto
        // Dispatchers.IO while the collector keeps its own context.
        emitAll(callbackFlow { produceTripFlightMain(displayMall, params) })
    }.flowOn(Dispatchers.IO)

    /**
     *  항공 여행 프로모션 기획전 더보기
     * @param displayMall
     * @param apiUrl
     * @param params
     */
    override suspend fun reqTripSpecialShopMoreApi(
        displayMall: DisplayMall, apiUrl: String, params: RequestParams2,
    ) = flow<Resource<TripSpecialPlanShopMoreDiData>> {
        // Each collection calls produceSpecialShopMore on a fresh channel, so two collectors get
        // separate callbacks but share the one specialShopMoreApi object.
        emitAll(callbackFlow { produceSpecialShopMore(displayMall, apiUrl, params) })
    }.flowOn(Dispatchers.IO)

    /**
     * 항공쇼핑 여행 메인
     * @param displayMall
     * @param params
     *
     */
    private suspend fun ProducerScope<Resource<TripDataListDiData>>.produceTripFlightMain(
        displayMall: DisplayMall, params: RequestParams2,
    ) {
        // Declared as a nullable var so awaitClose can clear it. The two callbacks split the work:
        // this one handles the parsed result, and netCallback handles the transport state.
        var requestCallback: RequestCallback<ReqTripFlightMain, GetCommonData<TripDataListDiData>>? =
            object : RequestCallback<ReqTripFlightMain, GetCommonData<TripDataListDiData>>() {
                override fun onResultError(
                    request: ReqTripFlightMain?,
                    response: GetCommonData<TripDataListDiData>,
                ): Boolean {
                    // On a result error, the response payload itself, not a separate message, is
                    // what goes into Resource.Error.
                    val message = response.data
                    offerSsg(Resource.Error(message))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqTripFlightMain?,
                    response: GetCommonData<TripDataListDiData>,
                ) {
                    // The bCacheData flag is ignored, so cached and fresh results both arrive as a
                    // plain Resource.Success.
                    offerSsg(Resource.Success(response.data))
                }
            }
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // Transport failures carry no payload, so the collector sees Resource.Error(null)
                // and can tell them apart from result errors, which carry response.data. The
                // httpCode and response arguments are dropped.
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                // Loading(true) from onNetStart and Loading(false) from onNetFinish mark the
                // request's network phase for the collector.
                offerSsg(Resource.Loading(false))
            }

            override fun onNetSuccess(response: Any?) {

            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }
        }

        // The site number from displayMall is wrapped in ViewSiteParam and passed along with
        // params and both callbacks. The results come back through the callbacks rather than from
        // send, which is why the producer must then suspend.
        tripFlightMainApi.send(ViewSiteParam(displayMall.siteNo),
            params, requestCallback, netCallback)

        // awaitClose keeps the producer alive until the channel closes or the collector cancels.
        // callbackFlow throws IllegalStateException if its block returns without it. The block
        // then drops the local references to both callbacks.
        awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

    /**
     * Follows the same callback-to-Resource pattern as produceTripFlightMain, except that the
     * request URL is set on each call.
     */
    private suspend fun ProducerScope<Resource<TripSpecialPlanShopMoreDiData>>.produceSpecialShopMore(
        displayMall: DisplayMall, apiUrl: String, params: RequestParams2,
    ) {
        /**
         * new request  항공 프로모션 기획전 더보기
         */
        var requestCallback: RequestCallback<ReqFlightSpecialShopMoreApi, GetCommonData<TripSpecialPlanShopMoreDiData>>? =
            object : RequestCallback<ReqFlightSpecialShopMoreApi, GetCommonData<TripSpecialPlanShopMoreDiData>>() {
                override fun onResultError(
                    request: ReqFlightSpecialShopMoreApi?,
                    response: GetCommonData<TripSpecialPlanShopMoreDiData>,
                ): Boolean {
                    val message = response.data
                    offerSsg(Resource.Error(message))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqFlightSpecialShopMoreApi?,
                    response: GetCommonData<TripSpecialPlanShopMoreDiData>,
                ) {
                    offerSsg(Resource.Success(response.data))
                }
            }
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetSuccess(response: Any?) {

            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }
        }

        specialShopMoreApi.apply {
            // The URL is stored on the shared specialShopMoreApi before send, so each call sets it
            // again rather than relying on an earlier value.
            setApiUrl(apiUrl)
            send(ViewSiteParam(displayMall.siteNo),
                params, requestCallback, netCallback)
        }

        awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

    /**
     * Applies the same pattern to corner items: the callbacks turn results into Resource values,
     * send goes through cornerApi with the caller's URL, and awaitClose holds the channel open.
     */
    private suspend fun ProducerScope<Resource<CornrItemList>>.produceCornerItems(
        displayMall: DisplayMall, apiUrl: String, params: RequestParams2,
    ) {

        /**
         * new request 기획전 아이템 얻어오는 API
         * */
        var requestCallback: RequestCallback<ReqFlightCornerApi, GetCommonData<CornrItemList>>? =
            object : RequestCallback<ReqFlightCornerApi, GetCommonData<CornrItemList>>() {
                override fun onResultError(
                    request: ReqFlightCornerApi?,
                    response: GetCommonData<CornrItemList>,
                ): Boolean {
                    // As in the other producers, the payload of a failed result becomes the error
                    // value.
                    val message = response.data
                    offerSsg(Resource.Error(message))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqFlightCornerApi?,
                    response: GetCommonData<CornrItemList>,
                ) {
                    offerSsg(Resource.Success(response.data))
                }
            }
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetSuccess(response: Any?) {

            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }
        }

        cornerApi.apply {
            // As with specialShopMoreApi, the URL is stored on the shared cornerApi just before
            // send.
            setApiUrl(apiUrl)
            send(ViewSiteParam(displayMall.siteNo),
                params, requestCallback, netCallback)
        }

        // Without this suspension, the producer would return as soon as send did, and callbackFlow
        // would fail instead of waiting for the callbacks.
        awaitClose {
            requestCallback = null
            netCallback = null
        }
    }
}
