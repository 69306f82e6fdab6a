/*
 * Turns the callback-based ReqBaroQuickMenu request into a cold Flow of Resource values.
 * reqBaroQuickMenu wraps a callbackFlow whose producer builds two callbacks: one for the network
 * lifecycle (loading on and off, HTTP error) and one for the parsed result (success, or error with
 * its data). The producer then sends the request and suspends in awaitClose until the collector
 * stops. Every flow returned by one instance shares a single request object, and removeTask
 * forwards to that object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.template.baroquick.data.datastore.ReqBaroQuickMenu
import com.minolio.feature.brandstore.template.baroquick.data.entity.BaroQuickMenuDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.BaseApiRequest.ViewSiteParam
import unnamed.RequestCallback.ApiRequestCallback

class BaroQuickMenuDataSource : BaroQuickMenuApi {

    private val request = ReqBaroQuickMenu()

    /**
     * Runs as the producer of the callbackFlow, so every callback's Resource goes through offerSsg
     * on this scope. It must end in awaitClose, or callbackFlow fails with an
     * IllegalStateException once the block returns.
     */
    private suspend fun ProducerScope<Resource<BaroQuickMenuDiData>>.collectBaroQuickMenu(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var flowCallback: RequestCallback<ReqBaroQuickMenu, GetFrontCommonData<BaroQuickMenuDiData>>? =
            object : ApiRequestCallback<ReqBaroQuickMenu, GetFrontCommonData<BaroQuickMenuDiData>>() {
                override fun onRetryCancel() {
                    // A cancelled retry becomes an error with no data.
                    offerSsg(Resource.Error(null))
                }

                override fun onResultError(
                    request: ReqBaroQuickMenu,
                    response: GetFrontCommonData<BaroQuickMenuDiData>?
                ): Boolean {
                    // Unlike the retry path, the error carries whatever data the response had, or
                    // null when the response itself is null.
                    offerSsg(Resource.Error(response?.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqBaroQuickMenu,
                    response: GetFrontCommonData<BaroQuickMenuDiData>?
                ) {
                    // Success may still carry null when the response or its data is missing.
                    offerSsg(Resource.Success(response?.data))
                }
            }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            // Empty because the payload reaches the flow through flowCallback's onResultSuccess.
            override fun onNetSuccess(response: Any) {}

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                // Paired with onNetStart, so collectors can show and hide a loading state around
                // the request.
                offerSsg(Resource.Loading(false))
            }
        }

        AdminMenuPrefs.getToggleState("DisplayMockUp")
            .run {
                if (this) {
                    // Sends with the mall's site number and both callbacks; the outcome arrives
                    // only through those callbacks.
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

        // Keeps the producer suspended until the collector cancels or the channel closes, so
        // callbacks that fire later can still deliver.
        awaitClose {
            // drop the callback references once the flow is closed
            flowCallback = null
            netCallback = null
        }
    }

    override suspend fun reqBaroQuickMenu(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<BaroQuickMenuDiData>> = flow {
        // Wrapping callbackFlow in flow keeps the result cold: each collection starts a new
        // producer and sends a new request through the shared request object.
        emitAll(callbackFlow {
            collectBaroQuickMenu(displayMall, params)
        })
    }

    override fun removeTask() {
        // Acts on the single request shared by every flow this instance has returned.
        request.removeTask()
    }
}
