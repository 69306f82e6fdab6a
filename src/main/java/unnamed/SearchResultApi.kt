/*
 * Declares a suspending search-result request for a URL, mall and parameters that yields a
 * collectable flow of resources, plus task removal.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.result.data.entity.SearchResultDiData

interface SearchResultApi: TaskRemover {
    suspend fun reqSearchResult( apiUrl: String?, displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<SearchResultDiData?>?>

    override fun removeTask()
}
