/*
 * Adapts SearchResultApi to SearchResultService. loadApi returns a cold flow that forwards the
 * API's non-null resources, and both cancel paths remove the source's task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.result.data.entity.SearchResultDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class SearchResultRepositoryImpl(
    private val source: SearchResultApi
) : SearchResultService {

    override suspend fun loadApi(
        query: String?,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<SearchResultDiData?>> {
        return flow {
            // The request is made only when the returned flow is collected, and null emissions are
            // dropped.
            emitAll(source.reqSearchResult(query, displayMall, params).filterNotNull())
        }
    }

    /**
     * apiType is ignored, so this behaves the same as removeTasks.
     */
    override fun cancel(apiType: String) {
        source.removeTask()
    }

    override fun removeTasks() {
        source.removeTask()
    }
}
