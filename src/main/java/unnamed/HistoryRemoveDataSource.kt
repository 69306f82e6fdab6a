package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

/**
 * Removes entries from the recently viewed history on the server.
 */
interface HistoryRemoveDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqHistoryRemove(displayMall: DisplayMall, params: RequestParams): Flow<ApiResult<ArrayList<HistoryItem>?>>
}
