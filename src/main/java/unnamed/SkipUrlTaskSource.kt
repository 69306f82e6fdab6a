package unnamed

import com.minolio.configstatic.data.entity.StaticDiData

interface SkipUrlTaskSource : TaskRemover {
    override fun removeTask()
    /**
     * May return null instead of a flow, so callers must check. The list itself may be null too.
     */
    suspend fun reqLinkManagerSkipUrls(): CollectableFlow<out Resource<out List<StaticDiData.OnlyWebViewUrl>?>>?
}
