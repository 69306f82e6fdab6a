/*
 * Declares a cancellable service that fetches or removes history items for a display mall, with
 * each call returning a nullable flow of resources.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

interface HistoryRequestService: TaskCanceller {
    override fun cancel(tag: String)
    override fun removeTasks()
    suspend fun reqHistoryList(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<ArrayList<HistoryItem>>?>?
    suspend fun reqHistoryRemove(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<ArrayList<HistoryItem>>?>?
}
