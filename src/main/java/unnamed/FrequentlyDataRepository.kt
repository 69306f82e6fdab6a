/*
 * Repository contract: requests frequent data as a flow of Resource results and can remove its
 * pending tasks.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import kotlinx.coroutines.flow.Flow

interface FrequentlyDataRepository : TaskRemover {

    override fun removeTask()

    suspend fun reqFrequentlyData(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyDataDiData>>
}
