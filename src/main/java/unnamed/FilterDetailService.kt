/*
 * Contract for a suspending filter-detail request that yields a flow of Resource-wrapped results;
 * filterDetailInfo may be null, and removeTask comes from TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData

/**
 * Callers must handle null data inside the flow.
 */
interface FilterDetailService : TaskRemover {
    override fun removeTask()

    suspend fun reqFilterDetail(
        params: RequestParams2,
        displayMall: DisplayMall,
        filterDetailInfo: ProductListRequest?
    ): CollectableFlow<Resource<FilterDetailDiData>>
}
