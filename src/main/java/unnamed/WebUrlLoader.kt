/*
 * Contract for loading link-manager skip URLs and layout web URLs as Resource flows, with cancel
 * by tag and removeTasks.
 */
package unnamed

import com.minolio.configstatic.data.entity.StaticDiData
import com.web.data.entity.LayoutWebUrlDiData

interface WebUrlLoader: TaskCanceller {
    suspend fun loadLinkManagerSkipUrls(): CollectableFlow<Resource<List<StaticDiData.OnlyWebViewUrl>>>
    suspend fun loadLayoutWebUrls(): CollectableFlow<Resource<List<LayoutWebUrlDiData>>>
    override fun cancel(tag: String)
    override fun removeTasks()
}
