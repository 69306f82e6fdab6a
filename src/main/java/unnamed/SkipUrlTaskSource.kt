package unnamed

import com.minolio.configstatic.data.entity.StaticDiData

interface SkipUrlTaskSource : TaskRemover {
    override fun removeTask()
    /**
     * May return null instead of a flow, so callers must check.
     */
    suspend fun reqLinkManagerSkipUrls(): CollectableFlow<out Resource<out List<StaticDiData.OnlyWebViewUrl>>>?
}
