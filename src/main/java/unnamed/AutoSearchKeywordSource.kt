/*
 * Declares a cancellable source that fetches top search keywords for a display mall, emitting
 * results as a flow of resource states.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData

interface AutoSearchKeywordSource : TaskRemover {
    override fun removeTask()
    suspend fun reqTopKeyword(
        displayMall: DisplayMall,
        params: RequestParams2
    ): kotlinx.coroutines.flow.Flow<Resource<AutoSearchEngineDiData>>
}
