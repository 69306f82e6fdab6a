package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import kotlinx.coroutines.flow.Flow

/**
 * Source of the filter detail screen's product count: each collection of the returned flow sends
 * one count request with [params] for [displayMall] and emits its results.
 */
interface ItemCountRepository {
    suspend fun loadItemCount(params: RequestParams, displayMall: DisplayMall): Flow<Resource<FilterDetailItemCountDiData>>
}
