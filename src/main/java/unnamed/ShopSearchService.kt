/*
 * Requests shop autocomplete data for a display mall as a nullable flow of resources, and can
 * remove its task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData

interface ShopSearchService : TaskRemover {
    override fun removeTask()

    suspend fun reqSpcShop(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<AutoSearchEngineDiData>>?
}
