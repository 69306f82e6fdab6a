/*
 * Contract for fetching the frequently-bought screen's four responses for one mall, each returned
 * as a Flow of Resource, plus the TaskCanceller hooks.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.flow.Flow

/**
 * Frequently bought items: page data, items, repurchase best and review best.
 */
interface FrequentlyItemRepository : TaskCanceller {
    /**
     * Being suspend, each request must be called from a coroutine; the mall and request params are
     * passed on every call rather than held by the repository.
     */
    suspend fun reqFrequentlyData(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyDataDiData>>

    suspend fun reqFrequentlyItem(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyItemDiData>>

    suspend fun reqRepurchaseBest(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyBestDiData>>

    suspend fun reqReviewBest(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyBestDiData>>

    /**
     * Redeclared from TaskCanceller: cancel is keyed by an API type string, while removeTasks
     * takes no key.
     */
    override fun cancel(apiType: String)

    override fun removeTasks()
}
