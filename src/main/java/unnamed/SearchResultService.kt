/*
 * Declares a cancellable search loader that streams Resource-wrapped SearchResultDiData for a
 * display mall and request params.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.result.data.entity.SearchResultDiData
import kotlinx.coroutines.flow.Flow

interface SearchResultService: TaskCanceller {
    suspend fun loadApi(apiUrl: String?, displayMall: DisplayMall, params: RequestParams): Flow<Resource<SearchResultDiData?>>
    override fun cancel(tag: String)
    override fun removeTasks()
}
