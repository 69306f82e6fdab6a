/*
 * Requests a filter item count over the network and exposes it as a Flow of Resource values.
 * reqItemCount wraps a callbackFlow whose producer sends the request through one shared request
 * object. Two callback classes put values on the flow's channel: network start and finish become
 * Loading(true) and Loading(false), results become Success or Error. The producer then suspends in
 * awaitClose until collection ends, so the flow stays open after a result. removeTask is passed to
 * the same shared request.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.datastore.ReqFilterDetailItemCount
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class RemoteFilterDetailItemCountDataSource : ItemCountDataSource {

    /**
     * One request object, shared by every reqItemCount call and by removeTask.
     */
    private val request: ReqFilterDetailItemCount = ReqFilterDetailItemCount()

    override suspend fun reqItemCount(
        params: RequestParams2,
        displayMall: DisplayMall
    ): Flow<Resource<FilterDetailItemCountDiData>> {
        return flow {
            // emitAll forwards every value offered to the callbackFlow channel, and flowOn runs
            // the producer, including the send, on the IO dispatcher.
            emitAll(callbackFlow<Resource<FilterDetailItemCountDiData>> {
                fetchItemCount(
                    params,
                    displayMall
                )
            })
        }.flowOn(Dispatchers.IO)
    }

    override fun removeTask() {
        request.removeTask()
    }


    /**
     * Turns request results into channel values; a null response still yields Success or Error,
     * with null data.
     */
    private class ItemCountCallback(private val channel: ProducerScope<Resource<FilterDetailItemCountDiData>>) :
        RequestCallback<ReqFilterDetailItemCount, GetCommonData<FilterDetailItemCountDiData>> {

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqFilterDetailItemCount,
            response: GetCommonData<FilterDetailItemCountDiData>?
        ) {
            channel.offerSsg(Resource.Success(response?.data))
        }

        override fun onResultError(
            request: ReqFilterDetailItemCount,
            response: GetCommonData<FilterDetailItemCountDiData>?
        ): Boolean {
            // The error response's data, if any, travels with the Error.
            channel.offerSsg(Resource.Error(response?.data))
            return false
        }

        override fun onRetryCancel() {
            // A cancelled retry is reported as an Error without data.
            channel.offerSsg(Resource.Error(null))
        }
    }

    /**
     * Reports only the network lifecycle and HTTP errors; onNetSuccess adds nothing, since
     * ItemCountCallback delivers the data.
     */
    private class ItemCountNetCallback(private val channel: ProducerScope<Resource<FilterDetailItemCountDiData>>) :
        NetCallback<Any> {
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetSuccess(response: Any?) {

        }
    }

    /**
     * Runs as the callbackFlow producer, so this is the channel that both callbacks write to.
     */
    private suspend fun ProducerScope<Resource<FilterDetailItemCountDiData>>.fetchItemCount(
        params: RequestParams2,
        displayMall: DisplayMall
    ) {
        // Kept in nullable vars so that awaitClose can drop them.
        var callback: RequestCallback<ReqFilterDetailItemCount, GetCommonData<FilterDetailItemCountDiData>>? =
            ItemCountCallback(this)
        var netCallback: NetCallback<Any>? = ItemCountNetCallback(this)
        // The display mall's site number becomes the request's site parameter.
        val param = ViewSiteParam(displayMall.siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(
                param,
                params,
                false,
                false,
                callback,
                netCallback
            )
        } else {
            request.send(
                param,
                params,
                false,
                false,
                callback,
                netCallback
            )
        }
        // Release the callbacks once the flow collector goes away
        awaitClose {
            callback = null
            netCallback = null
        }
    }

}
