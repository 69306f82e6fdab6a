/*
 * Turns a callback-based shortcut request into a cold Flow of Resource values. reqShortcut wraps a
 * callbackFlow in which sendShortcut sends the request with two callback objects. The network
 * callbacks emit Loading(true) on start and Loading(false) on finish, while the result callbacks
 * emit Success or Error with the response data. onNetFinish closes the channel, and awaitClose
 * then detaches the network task and drops both callbacks. One ReqAutoShortcut instance is shared
 * by every call and by removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoShortcut
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest as BaseSiteRequest

class AutoCompleteShortcutDataSource : ShortcutDataSource {

    /**
     * Shared by all collections of reqShortcut, so removeTask acts on whatever task this request
     * object currently holds.
     */
    private val shortcutRequest = ReqAutoShortcut()

    private suspend fun sendShortcut(
        producer: ProducerScope<Resource<AutoSearchEngineDiData>>,
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        // Declared as nullable vars so the awaitClose block can clear them once the channel
        // closes.
        var requestCallback: RequestCallback<ReqAutoShortcut, AutoSearchEngineResult>? = object :
            RequestCallback<ReqAutoShortcut, AutoSearchEngineResult> {
            override fun onRetryCancel() {
                producer.offerSsg(Resource.Error(null))
            }

            override fun onResultError(request: ReqAutoShortcut, response: AutoSearchEngineResult?): Boolean {
                producer.offerSsg(Resource.Error(response?.data))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqAutoShortcut,
                response: AutoSearchEngineResult?
            ) {
                producer.offerSsg(Resource.Success(response?.data))
            }
        }
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                producer.offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                producer.offerSsg(Resource.Loading(false))
                // Closing here ends the callbackFlow after the last Loading value; without it
                // awaitClose would keep suspending and collectors would never complete.
                producer.close()
            }

            override fun onNetStart() {
                producer.offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any?) {

            }
        }
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            shortcutRequest.send(
                BaseSiteRequest.ViewSiteParam(
                    displayMall.siteNo
                ),
                params,
                false,
                false,
                requestCallback,
                netCallback
            )
        } else {
            shortcutRequest.send(
                BaseSiteRequest.ViewSiteParam(
                    displayMall.siteNo
                ),
                params,
                false,
                false,
                requestCallback,
                netCallback
            )
        }

        // Read right after send so cleanup removes the task this call started, even if the shared
        // request object starts another later.
        val ownTask = shortcutRequest.mNetTask
        // 채널이 닫히면 콜백 참조를 해제
        producer.awaitClose {
            ownTask?.remove()
            requestCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        shortcutRequest.removeTask()
    }

    /**
     * Each collection sends a new request; flowOn(Dispatchers.IO) runs the send and the callback
     * channel upstream on the IO dispatcher.
     */
    override suspend fun reqShortcut(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<AutoSearchEngineDiData>> {
       return flow {
            emitAll(callbackFlow { sendShortcut(this, displayMall, params) })
        }.flowOn(Dispatchers.IO)
    }
}
