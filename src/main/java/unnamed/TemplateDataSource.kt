/*
 * Contract for loading template data as a Flow of ApiResult from an optional URL, with removeTask
 * from CancellableTask for stopping work.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult
import unnamed.TaskRemover as CancellableTask

interface TemplateDataSource : CancellableTask {
    override fun removeTask()

    suspend fun reqTemplate(
        apiUrl: String?,
        bridgeCallback: ScreenContext,
        params: RequestParams,
    ): Flow<ApiResult<TemplateDiData>>
}
