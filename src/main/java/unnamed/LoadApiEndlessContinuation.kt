/*
 * Handles one endless-page result for TemplateApiWorker and skips it once the job is no longer
 * active. On success, the page is parsed with the current pageNumber and reqItem's selected
 * category. It is then applied, stored and reported with hasMore.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import unnamed.Resource as ApiResult

internal suspend fun TemplateApiWorker.loadApiEndlessContinuation(
    context: CoroutineContext,
    result: ApiResult<TemplateDiData>,
    onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
    onError: () -> Unit
) {
    if (!context.job.isActive) return

    when (result.status) {
        ResourceStatus.SUCCESS -> {
            val sections = templateProcessor.procApiEndless(
                data = result.data,
                pageIndex = pageNumber,
                ctgData = reqItem?.selectedItem
            )

            applySections(sections, result.data, netObject)

            updateTemplateData(result.data)
            onResult(sections, hasMore)
        }

        // Endless pages never change the loading state, even on success or error.
        ResourceStatus.LOADING -> Unit

        ResourceStatus.ERROR -> {
            onError()
        }
    }
}
