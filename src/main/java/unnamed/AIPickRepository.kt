/*
 * Adapts AiPickApi to AiPickApiLoader: loadApi wraps the source request in a lazy flow, and both
 * cancel methods clear the source task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.aipick.data.entity.AIPickDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class AIPickRepository(private val source: AiPickApi) : AiPickApiLoader {

    override suspend fun loadApi(
        baseUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams2,
        isLogin: Boolean
    ): Flow<Resource<AIPickDiData>> {
        return flow {
            // Runs only on collection; a null source result gives an empty flow, and null items
            // are dropped.
            source.reqAIPick(baseUrl, displayMall, params, isLogin)?.let { emitAll(it.filterNotNull()) }
        }
    }

    override fun removeTasks() {
        source.removeTask()
    }

    override fun cancel(apiType: String) {
        source.removeTask()
    }
}
