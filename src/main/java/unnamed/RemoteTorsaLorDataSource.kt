/*
 * Turns the callback-based request into a Flow of Resource values. reqTorsaLor wraps a
 * callbackFlow and runs it on the IO dispatcher. Its producer sends the request with two
 * listeners: network start and finish become Loading(true) and Loading(false), network errors and
 * retry cancellation become Error(null), and result callbacks become Success or Error carrying the
 * response data. The producer then suspends in awaitClose until the collector stops.
 */
package unnamed

import com.torsalor.service.datastore.ReqTorsaLor
import com.torsalor.service.entity.TorsaLorDiData
import com.api.abcmm.GetAiCommonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.BaseApiRequest as AsyncBaseRequest

class RemoteTorsaLorDataSource : TorsaLorRepository {
    /**
     * The data source creates one request object and reuses it for every call to reqTorsaLor.
     */
    private val request: ReqTorsaLor = ReqTorsaLor()


    override suspend fun reqTorsaLor(): Flow<Resource<TorsaLorDiData?>> {
        return flow {
            // The callbackFlow is re-emitted through a cold flow, so each collection starts its
            // own producer and sends a new request.
            emitAll(callbackFlow { sendTorsaLorRequest() })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Acts on the one request instance shared by every collection of reqTorsaLor.
     */
    override fun removeTask() {
        request.removeTask()
    }

    /**
     * callbackFlow requires the producer to suspend until the channel closes. awaitClose at the
     * end does this; without it, the block would return early and the flow would fail.
     */
    private suspend fun ProducerScope<Resource<TorsaLorDiData?>>.sendTorsaLorRequest() {
        var callback: RequestCallback<ReqTorsaLor, GetAiCommonData<TorsaLorDiData>>? = object :
            RequestCallback<ReqTorsaLor, GetAiCommonData<TorsaLorDiData>> {
            override fun onRetryCancel() {
                offerSsg(Resource.Error(null))
            }

            override fun onResultError(
                request: ReqTorsaLor, response: GetAiCommonData<TorsaLorDiData>?
            ): Boolean {
                // Unlike a network error, a result error still passes along whatever data the
                // response carried, which may be null.
                offerSsg(Resource.Error(response?.data))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean, request: ReqTorsaLor, response: GetAiCommonData<TorsaLorDiData>?
            ) {
                offerSsg(Resource.Success(response?.data))
            }

        }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))

            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any?) {}
        }

        request.let { data ->
            data.send(
                AsyncBaseRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
                RequestParams2.create(),
                false,
                false,
                if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                    callback
                } else {
                    callback

                },
                netCallback
            )
        }

        // Drop the callbacks once the channel is closed
        awaitClose {
            callback = null
            netCallback = null
        }
    }


}
