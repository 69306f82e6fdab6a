/*
 * Declares the auto-search data loaders, each returning a collectable flow of resource-wrapped
 * engine data, plus cancellation and task removal from TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData

interface AutoSearchApi : TaskCanceller {
    override fun cancel(key: String)
    /**
     * Unlike the other loaders, this one also takes an explicit path.
     */
    fun loadModulePath(path: String, displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<AutoSearchEngineDiData>>
    fun loadShortcut(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<AutoSearchEngineDiData>>
    fun loadSpcShop(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<AutoSearchEngineDiData>>
    fun loadTopKeyword(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<AutoSearchEngineDiData>>
    override fun removeTasks()
}
