package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData

interface LiveCommerceMultiDataSource : TaskRemover {
    override fun removeTask()

    /**
     * Suspends, then gives a Flow of Resource-wrapped lists for this mall and path.
     */
    suspend fun reqLiveCommerceMulti(
        displayMall: DisplayMall,
        apiPath: String
    ): Flow<Resource<ArrayList<LiveCommerceMultiData>>>
}
