/*
 * Declares a data source that, for a display mall and request params, returns a Flow of
 * Resource-wrapped FrequentlyItemDiData and can drop pending work through removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.flow.Flow

interface FrequentlyItemDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqFrequentlyItem(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<FrequentlyItemDiData>>
}
