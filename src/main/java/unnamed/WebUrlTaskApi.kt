/*
 * Requests web URL info items as a flow of resources, and can remove tasks.
 */
package unnamed

import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

interface WebUrlTaskApi : TaskRemover {

    override fun removeTask()

    suspend fun reqWebUrlList(): CollectableFlow<Resource<List<UrlInfoItemDiData>>>
}
