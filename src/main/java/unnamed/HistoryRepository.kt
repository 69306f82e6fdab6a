/*
 * Declares a repository that fetches history items as a collectable resource stream and can cancel
 * its work.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

interface HistoryRepository : TaskRemover {

    override fun removeTask()

    suspend fun reqHistoryList(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<ArrayList<HistoryItem>>>?

}
