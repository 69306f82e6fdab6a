/*
 * Hands template loading and cancellation to TemplateDataSource. loadApi wraps the source's flow,
 * so reqTemplate is called only when the flow is collected.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TemplateRepository(
    val source: TemplateDataSource
) :
    TemplateLoader {
    /**
     * Clears the source's tasks whatever apiType is, just as removeTasks does.
     */
    override fun cancel(apiType: String) {
        source.removeTask()
    }

    override suspend fun loadApi(
        path: String?,
        pageInfo: ScreenContext,
        paramsMap: RequestParams2
    ): Flow<Resource<TemplateDiData>> {
        return flow {
            emitAll(source.reqTemplate(path, pageInfo, paramsMap))
        }
    }

    override fun removeTasks() {
        source.removeTask()
    }
}
