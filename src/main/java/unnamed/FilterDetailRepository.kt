/*
 * Contract for a repository that loads filter detail data for a mall and request as a
 * CollectableFlow of Resource wrappers.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData

interface FilterDetailRepository : TaskRemover {
    override fun removeTask()

    suspend fun reqFilterDetail(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: ProductListRequest?
    ): CollectableFlow<Resource<FilterDetailDiData>>
}
