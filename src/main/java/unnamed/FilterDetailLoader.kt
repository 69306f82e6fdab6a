/*
 * Declares the loading of filter detail data and item counts as flows of wrapped results, combined
 * with the tag-based cancellation and task removal that it inherits.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData

import kotlinx.coroutines.flow.Flow
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult

interface FilterDetailLoader : ItemCountRepository, TaskController {
    override fun cancel(tag: String)
    /**
     * Callers must handle a null return, meaning no flow at all, and filterDetailInfo may also be
     * null.
     */
    suspend fun loadApi(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: FilterDetailInfo?
    ): Flow<ApiResult<FilterDetailDiData>>?

    override fun removeTasks()
    override suspend fun loadItemCount(queries: RequestParams, displayMall: DisplayMall): Flow<ApiResult<FilterDetailItemCountDiData>>
}
