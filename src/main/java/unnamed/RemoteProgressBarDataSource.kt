/*
 * Wraps a callback-based progress bar request in a Flow of Resource states. reqProgressBar builds
 * a callbackFlow whose producer writes its parameters into the shared request and sends it. Result
 * and network callbacks are then handed to offerSsg as Loading, Success or Error values until the
 * collector stops. Collection runs on Dispatchers.IO. removeTask forwards to the same request
 * object, so it acts on whichever call last used it.
 */
package unnamed

import com.api.abcmm.result.CloudApiResult
import com.minolio.feature.product.unit.progressbar.service.datastore.ReqProgressBar
import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class RemoteProgressBarDataSource : ProgressBarApi {

    /**
     * Shared by every reqProgressBar call and by removeTask; each call rewrites shppTypeDtlCd and
     * siteNo on this one instance before sending.
     */
    private val request = ReqProgressBar()

    private suspend fun ProducerScope<Resource<ProgressBarDiData>>.sendProgressBarRequest(
        shppTypeDtlCd: String,
        siteNo: String
    ) {
        // Success passes the response data on as Success, and a result error passes it as Error.
        var resultListener: RequestCallback<ReqProgressBar, CloudApiResult<ProgressBarDiData>>? =
            object : RequestCallback.Adapter<ReqProgressBar, CloudApiResult<ProgressBarDiData>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqProgressBar,
                    response: CloudApiResult<ProgressBarDiData>
                ) {
                    offerSsg(Resource.Success(response.data))
                }

                override fun onResultError(
                    request: ReqProgressBar,
                    response: CloudApiResult<ProgressBarDiData>
                ): Boolean {

                    offerSsg(Resource.Error(response.data))

                    return false
                }

                override fun onRetryCancel() {
                    // A cancelled retry is reported as an error with no payload.
                    offerSsg(Resource.Error(null))
                }
            }

        // Network events bracket the call with Loading(true) at start and Loading(false) at
        // finish. An HTTP error becomes Error with no data, and network success emits nothing
        // because onResultSuccess delivers the data.
        var netListener: NetCallback<Any?>? = object : NetCallback<Any?> {
            override fun onNetSuccess(response: Any?) {}

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetStart() {
                /**
                 * 로직 시작
                 */
                offerSsg(Resource.Loading(true))
            }

            override fun onNetFinish() {
                /**
                 * 로직 종료
                 */
                offerSsg(Resource.Loading(false))
            }

        }

        request.shppTypeDtlCd = shppTypeDtlCd
        request.siteNo = siteNo
        // send receives the listener objects themselves, so nulling the variables in awaitClose
        // only drops these local references.
        request.send(null, null, false, resultListener, netListener)

        // Release the listeners once the flow collector goes away
        awaitClose {
            resultListener = null
            netListener = null
        }
    }

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqProgressBar(
        shppTypeDtlCd: String,
        siteNo: String
    ): Flow<Resource<ProgressBarDiData>> {
        return flow<Resource<ProgressBarDiData>> {
            // The producer stays suspended in awaitClose, so callbacks can keep emitting until the
            // collector cancels; emitAll relays every value through the outer flow.
            emitAll(callbackFlow<Resource<ProgressBarDiData>> {
                sendProgressBarRequest(
                    shppTypeDtlCd,
                    siteNo
                )
            })
        }.flowOn(Dispatchers.IO)
    }
}
