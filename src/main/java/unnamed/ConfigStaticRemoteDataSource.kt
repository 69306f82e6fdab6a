/*
 * Loads app config and static data as a Flow of Resource values. reqConfigStatic builds a
 * callbackFlow per collection on the IO dispatcher, and its producer runs sendConfigStatic. That
 * call attaches a result callback and a network callback to the producer scope and sends the
 * request, optionally through the backup URL. The shared request field also serves removeTask.
 */
package unnamed

import unnamed.MallManager as DisplayMallProvider
import com.minolio.configstatic.data.datastore.ReqConfigStatic
import com.minolio.configstatic.data.entity.ConfigStaticDiData
import com.minolio.configstatic.data.entity.ConfigStaticResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.BaseApiRequest.MallRequestParams

class ConfigStaticRemoteDataSource : ConfigStaticSource {

    val request = ReqConfigStatic()

    suspend fun sendConfigStatic(producerScope: ProducerScope<ApiResult<ConfigStaticDiData>>, isUseBackupUrl: Boolean) {
        var apiCallback: ApiCallback<ReqConfigStatic, ConfigStaticResult>? = ConfigStaticResultCallback(producerScope)
        var netCallback: NetCallback<Any>?          = ConfigStaticNetCallback(producerScope)

        // The backup flag is applied before sending, and the returned request, not the field
        // itself, is the one that gets sent.
        val backupRequest = request.useBackup(isUseBackupUrl)
        // The site number comes from the top display mall at send time, not from a caller
        // argument.
        val mallParams = MallRequestParams(DisplayMallProvider.getTopDisplayMall().siteNo)
        val params = RequestParams.create()
        if (ToggleStore.getToggleState("DisplayMockUp")) {
            backupRequest.send(mallParams, params, false, true, apiCallback, netCallback)
        } else {
            backupRequest.send(mallParams, params, false, true, apiCallback, netCallback)
        }

        // Release the callbacks once the flow collector goes away
        producerScope.awaitClose {
            // Only the local references are dropped here, and awaitClose keeps the producer
            // suspended until the collector cancels or the channel closes.
            apiCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqConfigStatic(isUseBackupUrl: Boolean): Flow<ApiResult<ConfigStaticDiData>> {
        return flow {
            emitAll(callbackFlow { sendConfigStatic(this, isUseBackupUrl) })
        }.flowOn(Dispatchers.IO)
    }
}
