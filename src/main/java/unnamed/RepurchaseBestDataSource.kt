package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.flow.Flow

interface RepurchaseBestDataSource : TaskRemover {

    override fun removeTask()

    /**
     * May return null instead of a flow; callers must handle both.
     */
    suspend fun reqRepurchaseBest(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyBestDiData?>>?
}
