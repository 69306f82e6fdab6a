/*
 * Contract for loading template data from an API as a collectable flow of Resource states, which
 * may be null, with cancellation by tag or all at once.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData

interface TemplateLoader : TaskCanceller {
    suspend fun loadApi(
        apiUrl: String?,
        bridgeCallback: ScreenContext,
        params: RequestParams
    ): CollectableFlow<Resource<TemplateDiData>>?

    override fun cancel(tag: String)
    override fun removeTasks()
}
