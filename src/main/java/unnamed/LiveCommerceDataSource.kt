package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData
import kotlinx.coroutines.flow.Flow

/**
 * Loads the live commerce list from the given api path.
 */
interface LiveCommerceDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqLiveCommerceMulti(displayMall: DisplayMall, apiPath: String): Flow<Resource<ArrayList<LiveCommerceMultiData>>>
}
