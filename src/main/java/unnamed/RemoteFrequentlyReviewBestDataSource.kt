/*
 * Turns the callback-based review-best request into a Flow of Resource values. Each collection
 * starts a callbackFlow that sends the request and emits Loading(true), Loading(false), Success or
 * Error as the network and result callbacks fire. The producer then suspends in awaitClose, so the
 * flow stays open after a result until the collector cancels. removeTask passes through to the
 * same shared request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.datastore.ReqFrequentlyReviewBest
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest

class RemoteFrequentlyReviewBestDataSource : ReviewBestDataSource {

    /**
     * A single request object serves every call and removeTask.
     */
    private val reqFrequentlyReviewBest = ReqFrequentlyReviewBest()

    override fun removeTask() {
        reqFrequentlyReviewBest.removeTask()
    }

    /**
     * 리뷰 베스트 호출
     */
    override suspend fun reqReviewBest(
        displayMall: DisplayMall,
        params: RequestParams
    ) = flow {
        // callbackFlow is cold, so a new request is sent each time the returned flow is collected.
        emitAll(callbackFlow {
            sendReviewBestRequest(this, displayMall, params)
        })
    }

    /**
     * 리뷰 베스트 API 요청 전송
     */
    private suspend fun sendReviewBestRequest(
        channel: ProducerScope<Resource<FrequentlyBestDiData>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Nullable vars let awaitClose drop both callbacks when the flow closes.
        var requestCallback: RequestCallback<ReqFrequentlyReviewBest, GetFrontCommonData<FrequentlyBestDiData>>? =
            object : RequestCallback.Adapter<ReqFrequentlyReviewBest, GetFrontCommonData<FrequentlyBestDiData>>() {
                // A cancelled retry is reported as an Error with no data.
                override fun onRetryCancel() {
                    channel.offerSsg(Resource.Error(null))
                }

                override fun onResultError(
                    request: ReqFrequentlyReviewBest?,
                    response: GetFrontCommonData<FrequentlyBestDiData>?
                ): Boolean {
                    // Any data in the error response is passed on inside the Error.
                    channel.offerSsg(Resource.Error(response?.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqFrequentlyReviewBest?,
                    response: GetFrontCommonData<FrequentlyBestDiData>?
                ) {
                    // A null response still yields Success, with null data.
                    channel.offerSsg(Resource.Success(response?.data))
                }
            }
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                channel.offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                channel.offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                channel.offerSsg(Resource.Loading(true))
            }

            // Left empty because results reach the collector through onResultSuccess.
            override fun onNetSuccess(response: Any?) {
            }
        }
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            reqFrequentlyReviewBest.send(
                BaseRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                false,
                requestCallback,
                netCallback
            )
        } else {
            reqFrequentlyReviewBest.send(
                BaseRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                false,
                requestCallback,
                netCallback
            )
        }
        // Without awaitClose, callbackFlow would fail once this block returned with the channel
        // still open.
        channel.awaitClose {
            requestCallback = null
            netCallback = null
        }
    }
}
