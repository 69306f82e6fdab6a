/*
 * Turns a callback-based trip plan shop category request into a Flow of Resource values.
 * reqTripPlanShopCtgList returns a cold flow which, once collected, opens a callbackFlow on the
 * main dispatcher and runs requestCategoryList inside it. That method creates a new request and
 * stores it in the shared request field so removeTask can reach it. It then sends the request with
 * result and network callbacks that forward Loading, Success and Error values through offerSsg,
 * and suspends in awaitClose. Each collection starts its own request, and the field holds only the
 * most recent one.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.datastore.ReqTripPlanShopCtgList
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.AdminMenuPrefs.getToggleState

class RemoteTripPlanShopCtgListDataSource : TripPlanShopCategoryApi {
    /**
     * Holds the latest started request. Each collection replaces it, and awaitClose clears it only
     * if no later collection has replaced it.
     */
    private var request: ReqTripPlanShopCtgList? = null

    /**
     * Passes the call on to whichever request is stored now, and does nothing when the field is
     * null.
     */
    override fun removeTask() {
        request?.removeTask()
    }

    override suspend fun reqTripPlanShopCtgList(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<TripPlanshopCtgList>> {
        // Nothing is sent until a collector starts, and each collection builds its own
        // callbackFlow and request. flowOn(Dispatchers.Main) runs the callbackFlow block, and with
        // it send, on the main thread.
        return flow<Resource<TripPlanshopCtgList>> {
            emitAll(callbackFlow {
                requestCategoryList(displayMall, params)
            })
        }.flowOn(Dispatchers.Main)
    }

    /**
     * Declared as an extension on ProducerScope so that the callbacks below can emit into the
     * callbackFlow's channel.
     */
    suspend fun ProducerScope<Resource<TripPlanshopCtgList>>.requestCategoryList(displayMall: DisplayMall, params: RequestParams2) {
        val ownRequest = ReqTripPlanShopCtgList()
        // The request is also kept in ownRequest so that awaitClose can tell whether a later call
        // has replaced the field.
        request = ownRequest

        var resultCallback: RequestCallback<ReqTripPlanShopCtgList, GetFrontCommonData<TripPlanshopCtgList>>? =
            object : RequestCallback<ReqTripPlanShopCtgList, GetFrontCommonData<TripPlanshopCtgList>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqTripPlanShopCtgList?,
                    response: GetFrontCommonData<TripPlanshopCtgList>?
                ) {
                    // A null response gives a Success carrying null data.
                    offerSsg(Resource.Success(response?.data))
                }

                override fun onResultError(
                    request: ReqTripPlanShopCtgList?,
                    response: GetFrontCommonData<TripPlanshopCtgList>?
                ): Boolean {
                    offerSsg(Resource.Error(response?.data))
                    return false
                }
            }

        // Network start and finish wrap the call in Loading(true) and Loading(false). An HTTP
        // error emits Error with no data, and onNetSuccess emits nothing because the data arrives
        // through resultCallback.
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetSuccess(response: Any?) {}

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

        }

        request?.let {
            val siteParam = ViewSiteParam(displayMall.siteNo)
            // Both branches send the same request
            if (getToggleState("DisplayMockUp")) {
                it.send(
                    siteParam,
                    params,
                    false,
                    true,
                    resultCallback,
                    netCallback
                )
            } else {
                it.send(
                    siteParam,
                    params,
                    false,
                    true,
                    resultCallback,
                    netCallback
                )
            }
        }
        // callbackFlow requires awaitClose, otherwise it throws once the block returns. This
        // suspends until the collector cancels or the channel closes, then drops the stored
        // request if it is still this one, so a later removeTask does nothing.
        awaitClose {
            if (request === ownRequest) request = null
            // Drops this call's references to both callbacks once the flow closes.
            resultCallback = null
            netCallback = null
        }
    }
}
