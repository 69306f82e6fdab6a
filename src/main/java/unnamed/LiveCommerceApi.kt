/*
 * Defines a cancellable source of live-commerce multi data, requested per display mall and API
 * path as a nullable flow of resources.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData

interface LiveCommerceApi: TaskCanceller {
    override fun cancel(taskId: String)
    override fun removeTasks()
    suspend fun reqLiveCommerceMulti(
        displayMall: DisplayMall,
        apiPath: String
    ): CollectableFlow<Resource<ArrayList<LiveCommerceMultiData>>>?
}
