/*
 * Serves filter-detail and item-count requests by delegating to two data sources, each wrapped in
 * a cold flow that forwards everything the source emits. Cancellation is chosen by an api type
 * string and goes to the matching source's removeTask, while removeTasks clears both.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FilterDetailBrandRepository(private val filterDetailDataSource: FilterDetailRepository,
                                  private val itemCountDataSource: ItemCountDataSource) :
        FilterDetailLoader {
    override suspend fun loadApi(params: RequestParams, mall: DisplayMall, request: ProductListRequest?): Flow<Resource<FilterDetailDiData>> {
        return flow {
            // The source request runs only when the returned flow is collected, not when loadApi
            // is called, and each new collection issues it again.
            val filterDetailApiResult = filterDetailDataSource.reqFilterDetail(params, mall, request)
            emitAll(filterDetailApiResult)
        }
    }

    override suspend fun loadItemCount(params: RequestParams, mall: DisplayMall): Flow<Resource<FilterDetailItemCountDiData>> {
        return flow {
            val itemCountApiResult = itemCountDataSource.reqItemCount(params, mall)
            emitAll(itemCountApiResult)
        }
    }

    override fun removeTasks() {
        filterDetailDataSource.removeTask()
        itemCountDataSource.removeTask()
    }

    override fun cancel(apiType: String) {
        // Any apiType other than these two strings is ignored, so nothing is removed.
        if (apiType == "FILTER_DETAIL") {
            filterDetailDataSource.removeTask()
        } else if (apiType == "ITEM_COUNT") {
            itemCountDataSource.removeTask()
        }
    }
}
