package unnamed

import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData

/**
 * Serves the link manager test screen from source, passing its URL list through unchanged.
 */
class UrlInfoTestRepository(private val source: WebUrlTaskApi) : UrlInfoApi {
    /**
     * tag is ignored: the source holds one task, so every cancel removes it.
     */
    override fun cancel(tag: String) {
        source.removeTask()
    }

    override suspend fun loadApi(): CollectableFlow<out Resource<out List<UrlInfoItemDiData>>>? = source.reqWebUrlList()

    override fun removeTasks() {
        source.removeTask()
    }
}
