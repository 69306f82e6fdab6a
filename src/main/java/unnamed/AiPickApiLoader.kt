/*
 * Contract for loading AI pick data from an optional URL for a display mall and request parameters
 * as a nullable resource flow, plus TaskCanceller cancellation.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.aipick.data.entity.AIPickDiData
import kotlinx.coroutines.flow.Flow

interface AiPickApiLoader: TaskCanceller {
    suspend fun loadApi(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams,
        isShowRetryDialog: Boolean
    ): Flow<Resource<AIPickDiData>>?

    override fun cancel(id: String)

    override fun removeTasks()
}
