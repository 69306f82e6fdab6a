/*
 * Contract for a source that fetches auto-search engine data for a path and mall as a collectable
 * flow, and can remove its task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData

interface AutoSearchDataSource : TaskRemover {

    fun reqModulePath(
        path: String,
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<AutoSearchEngineDiData>>

    override fun removeTask()
}
