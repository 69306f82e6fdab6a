package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import kotlinx.coroutines.flow.Flow

/**
 * Asks the server how many items match the filter being edited.
 */
interface ItemCountDataSource : TaskRemover {
    suspend fun reqItemCount(params: RequestParams2, displayMall: DisplayMall): Flow<Resource<FilterDetailItemCountDiData>>

    override fun removeTask()
}
