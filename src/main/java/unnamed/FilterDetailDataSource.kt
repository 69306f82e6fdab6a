/*
 * Declares the filter detail data contract: item counts and the main filter detail load are each
 * returned as flows of Resource, alongside cancelling by API type and removing all tasks.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import kotlinx.coroutines.flow.Flow

interface FilterDetailDataSource:ItemCountRepository, TaskCanceller {
    override fun cancel(apiType: String)

    override suspend fun loadItemCount(requestSearch: RequestParams, displayMall: DisplayMall): Flow<Resource<FilterDetailItemCountDiData>>

    suspend fun loadApi(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: ProductListRequest?
    ): Flow<Resource<FilterDetailDiData>>

    override fun removeTasks()
}
