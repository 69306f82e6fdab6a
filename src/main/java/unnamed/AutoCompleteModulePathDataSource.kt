/*
 * Turns a callback-based module-path request into a cold Flow of Resource values. reqModulePath
 * wraps a callbackFlow and runs it on Dispatchers.IO. Inside it, sendModulePathRequest sets the
 * path on the shared request, sends it with two callbacks bound to the producer channel, and
 * suspends until that channel closes. The net callback emits Loading(true) on start, then
 * Loading(false), and closes the channel on finish, which ends the flow. The result callback emits
 * Success or Error in between.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoModulePath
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

class AutoCompleteModulePathDataSource : AutoSearchDataSource {

    /**
     * Every call shares this one request instance, so each call overwrites its path; removeTask
     * acts on the same instance.
     */
    private val request = ReqAutoModulePath()

    override fun removeTask() {
        request.removeTask()
    }

    /**
     * Nothing is sent until the flow is collected, and each collection sends a new request.
     */
    override fun reqModulePath(
        path: String,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<AutoSearchEngineDiData>> = flow {
        emitAll(callbackFlow<Resource<AutoSearchEngineDiData>> {
            sendModulePathRequest(path, displayMall, params)
        })
    }.flowOn(Dispatchers.IO)

    suspend fun ProducerScope<Resource<AutoSearchEngineDiData>>.sendModulePathRequest(
        path: String,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        request.path = path

        // Both callbacks take the producer scope as their channel, so results are pushed straight
        // into the collecting flow.
        var callback: RequestCallback<ReqAutoModulePath, AutoSearchEngineResult>? =
            ModulePathResultCallback(
                channel = this
            )

        var netCallback: NetCallback<Any>? =
            ModulePathNetCallback(
                channel = this
            )

        val viewSite = BaseApiRequest.ViewSiteParam(displayMall.siteNo)

        // both branches send the same request
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(viewSite, params, false, false, callback, netCallback)
        } else {
            request.send(viewSite, params, false, false, callback, netCallback)
        }

        // The task is captured right after send, so awaitClose removes this call's task even if a
        // later call replaces request.mNetTask.
        val ownTask = request.mNetTask
        // drop the callbacks once the channel is closed
        awaitClose {
            ownTask?.remove()
            callback = null
            netCallback = null
        }
    }

    private class ModulePathResultCallback(
        private val channel: ProducerScope<Resource<AutoSearchEngineDiData>>
    ) :
        RequestCallback<ReqAutoModulePath, AutoSearchEngineResult> {

        override fun onRetryCancel() {
            channel.offerSsg(Resource.Error(null))
        }

        /**
         * Emits an Error that carries the response data when there is any, and null otherwise.
         */
        override fun onResultError(
            request: ReqAutoModulePath?,
            response: AutoSearchEngineResult?
        ): Boolean {
            channel.offerSsg(Resource.Error(response?.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqAutoModulePath?,
            response: AutoSearchEngineResult?
        ) {
            channel.offerSsg(Resource.Success(response?.data))
        }
    }

    private class ModulePathNetCallback(
        private val channel: ProducerScope<Resource<AutoSearchEngineDiData>>
    ) :
        NetCallback<Any> {

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        /**
         * Closing the channel completes the callbackFlow and runs awaitClose; without it the
         * collector would stay suspended.
         */
        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
            channel.close()
        }

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))

        }

        /**
         * The payload is ignored here because results arrive through the result callback instead.
         */
        override fun onNetSuccess(response: Any?) {

        }
    }

}
