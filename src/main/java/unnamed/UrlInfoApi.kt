/*
 * Declares a cancellable loader that returns URL info items as a flow of resources.
 */
package unnamed

import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

interface UrlInfoApi : TaskCanceller {
    override fun cancel(tag: String)

    /**
     * May return null instead of a flow.
     */
    suspend fun loadApi() : CollectableFlow<out Resource<out List<UrlInfoItemDiData>>>?

    override fun removeTasks()
}
