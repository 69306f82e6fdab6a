/*
 * Sends the BaroQuick LNB request and turns its callbacks into a Flow of Resource values.
 * reqBaroQuickLnb wraps a callbackFlow whose producer, collectBaroQuickLnb, sends the request with
 * two callbacks. The network callback reports Loading(true) on start, Error on a network failure
 * and Loading(false) on finish. The result callback reports Success or Error with the response
 * data. One ReqBaroQuickLnb object serves every call, and removeTask passes through to it.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.template.baroquick.lnb.data.datastore.ReqBaroQuickLnb
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.BaseApiRequest.ViewSiteParam
import unnamed.RequestCallback.ApiRequestCallback

class BaroQuickLnbDataSourceImpl : BaroQuickLnbDataSource {

    /**
     * Shared by every flow this instance builds; removeTask acts on it.
     */
    private val request = ReqBaroQuickLnb()

    private suspend fun ProducerScope<Resource<BaroQuickLnbDiData>>.collectBaroQuickLnb(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var flowCallback: RequestCallback<ReqBaroQuickLnb, GetFrontCommonData<BaroQuickLnbDiData>>? =
            object : ApiRequestCallback<ReqBaroQuickLnb, GetFrontCommonData<BaroQuickLnbDiData>>() {
                override fun onRetryCancel() {
                    offerSsg(Resource.Error(null))
                }

                override fun onResultError(
                    request: ReqBaroQuickLnb,
                    response: GetFrontCommonData<BaroQuickLnbDiData>?
                ): Boolean {
                    // The error carries the response's data when there is any; a null response
                    // gives Error(null).
                    offerSsg(Resource.Error(response?.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqBaroQuickLnb,
                    response: GetFrontCommonData<BaroQuickLnbDiData>?
                ) {
                    // A null response still ends up as Success, with null data.
                    offerSsg(Resource.Success(response?.data))
                }
            }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any) {}

            // httpCode and the Response are not passed on; every network failure becomes
            // Error(null).
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }
        }

        AdminMenuPrefs.getToggleState("DisplayMockUp")
            .run {
                if (this) {
                    request.send(
                        ViewSiteParam(displayMall.siteNo),
                        params,
                        false,
                        false,
                        flowCallback,
                        netCallback
                    )
                } else {
                    request.send(
                        ViewSiteParam(displayMall.siteNo),
                        params,
                        false,
                        false,
                        flowCallback,
                        netCallback
                    )
                }
            }

        // awaitClose suspends the producer until the channel closes or the collector is cancelled.
        // Without it, callbackFlow would throw IllegalStateException when the block returns.
        awaitClose {
            // drop the callback references once the flow is closed
            flowCallback = null
            netCallback = null
        }
    }

    /**
     * The outer flow is cold: each collection runs a new callbackFlow and sends a new request.
     */
    override suspend fun reqBaroQuickLnb(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<BaroQuickLnbDiData>> = flow {
        emitAll(callbackFlow {
            collectBaroQuickLnb(displayMall, params)
        })
    }

    override fun removeTask() {
        request.removeTask()
    }
}
