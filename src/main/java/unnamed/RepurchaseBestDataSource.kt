package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.flow.Flow

interface RepurchaseBestDataSource : TaskRemover {

    override fun removeTask()

    /**
     * A cold flow of the repurchase best list; each collection sends the request again.
     */
    suspend fun reqRepurchaseBest(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<FrequentlyBestDiData>>
}
