/*
 * Turns a callback-based network request for a trip plan shop list into a Flow of Resource values.
 * reqTripPlanShopList opens a callbackFlow on the Main dispatcher and records the parameters and
 * producer in fields. awaitShopList then sends a ReqTripPlanShopList whose callbacks push Loading,
 * Success or Error into that channel. removeTask uses the same fields to cancel the latest request
 * and close its channel with EndlessCanceledException.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.trip.planshop.data.datastore.ReqTripPlanShopList
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class RemoteTripPlanShopListDataSource : TripPlanShopApi {
    /**
     * Each of these three fields holds the values of the most recent collection only.
     */
    private var request : ReqTripPlanShopList? = null
    var parameters : RequestParams2? = null
    private var producer : ProducerScope<Resource<TripPlanShopList>>? = null

    private suspend fun awaitShopList(producer: ProducerScope<Resource<TripPlanShopList>>, displayMall: DisplayMall, params: RequestParams2) {
        val ownRequest = ReqTripPlanShopList()
        // The request is stored for removeTask, and the local ownRequest is kept so cleanup can
        // tell whether a newer collection has replaced it.
        request = ownRequest
        var callback : RequestCallback<ReqTripPlanShopList, GetFrontCommonData<TripPlanShopList>>? =
            object : RequestCallback.Adapter<ReqTripPlanShopList, GetFrontCommonData<TripPlanShopList>>() {

            // An Error carries the response's data, or null when there is no response.
            override fun onResultError(request: ReqTripPlanShopList?, response: GetFrontCommonData<TripPlanShopList>?): Boolean {
                val data = if ( response == null ) null else response!!.data
                ChannelUtil.offerSsg(producer, Resource.Error(data))
                return false
            }

            override fun onResultSuccess(cache: Boolean, request: ReqTripPlanShopList?, response: GetFrontCommonData<TripPlanShopList>?) {
                val data = if ( response == null ) null else response!!.data
                ChannelUtil.offerSsg(producer, Resource.Success(data))
            }
        }

        var netCallback : NetCallback<Any>? = object : NetCallback<Any> {

            // An HTTP failure emits an Error with no data.
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                ChannelUtil.offerSsg(producer, Resource.Error(null))
            }

            // Loading(true) is emitted at the start and Loading(false) at the finish, around
            // whatever Success or Error the result callbacks send.
            override fun onNetFinish() {
                ChannelUtil.offerSsg(producer, Resource.Loading(false))
            }

            override fun onNetStart() {
                ChannelUtil.offerSsg(producer, Resource.Loading(true))
            }

            // Nothing is emitted here, because result data reaches the channel through the
            // RequestCallback.
            override fun onNetSuccess(response: Any?) {
            }
        }

        request?.let { request ->
            val paramSite = BaseApiRequest.ViewSiteParam(displayMall.siteNo)

            if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                request.send(paramSite, params, false, true, callback, netCallback)
            } else {
                request.send(paramSite, params, false, true, callback, netCallback)
            }
        }
        
        // Release the request, callbacks and producer once the flow is closed
        producer.awaitClose {
            // A newer collection's request, producer and parameters stay for removeTask.
            if (request === ownRequest) {
                request = null
                this.producer = null
                parameters = null
            }
            callback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        request?.removeTask()
        // Closing the producer runs the awaitClose block in awaitShopList. The close cause carries
        // the parameters' text, or an empty string when no parameters are set.
        producer?.close(EndlessCanceledException(parameters?.toString() ?: ""))
    }

    /**
     * flowOn(Dispatchers.Main) runs the callbackFlow body, the request send and the callbacks'
     * channel offers on the main thread.
     */
    override suspend fun reqTripPlanShopList(displayMall: DisplayMall, params: RequestParams2) : Flow<Resource<TripPlanShopList>> = flow {
        emitAll(
                callbackFlow {
                    // These fields are set before the request starts, so removeTask can cancel it
                    // while it is still running.
                    parameters = params
                    producer = this
                    awaitShopList(producer = this, displayMall = displayMall, params = params)
                }
        )
    }.flowOn(Dispatchers.Main)


}
