/*
 * Adapts two network data sources to the filter-detail repository contract. Each load method wraps
 * one source's result flow in a cold flow, and cancellation is routed to one source or both.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult

class FilterDetailClientRepository(
    private val filterDetailDataSource: FilterDetailService,
    private val itemCountDataSource: ItemCountDataSource,
) : FilterDetailDataSource {
    override suspend fun loadApi(
        options: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: FilterDetailInfo?,
    ): Flow<ApiResult<FilterDetailDiData>> = flow {
        // The request is issued only when the returned flow is collected, because the call sits
        // inside the flow builder; emitAll forwards every emitted result unchanged.
        emitAll(filterDetailDataSource.reqFilterDetail(options, displayMall, filterDetailInfo))
    }

    override suspend fun loadItemCount(
        options: RequestParams,
        displayMall: DisplayMall,
    ): Flow<ApiResult<FilterDetailItemCountDiData>> = flow {
        emitAll(itemCountDataSource.reqItemCount(options, displayMall))
    }

    /**
     * Removes pending work on both sources, whereas cancel targets just one.
     */
    override fun removeTasks() {
        filterDetailDataSource.removeTask()
        itemCountDataSource.removeTask()
    }

    /**
     * Any string other than the two matched keys is ignored with no effect.
     */
    override fun cancel(apiType: String) {
        when (apiType) {
            "FILTER_DETAIL" -> filterDetailDataSource.removeTask()
            "ITEM_COUNT" -> itemCountDataSource.removeTask()
        }
    }
}
