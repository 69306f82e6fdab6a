/*
 * Handles a second-API load result for TemplateApiWorker and ignores it once the coroutine's job
 * is no longer active. On success, procApi02's callbacks set the worker's apiUrl, reqItem and
 * itemId. The sections are applied against the live netObject rather than a copy, and template
 * data is stored before the result is reported.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import unnamed.Resource as ApiResult

internal suspend fun TemplateApiWorker.loadApi02Continuation(
    context: CoroutineContext,
    result: ApiResult<TemplateDiData>,
    onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
    onLoading: (Boolean) -> Unit,
    onError: () -> Unit
) {
    if (!context.job.isActive) return

    when (result.status) {
        ResourceStatus.SUCCESS -> {
            val sections = templateProcessor.procApi02(
                data = result.data,
                onChangeApiUrl = { netObject.apiUrl = it },
                onParseEndlessCategory = { reqItem = it },
                onDeptHistCtgBest = { netObject.itemId = it }
            )

            applySections(sections, result.data, netObject)

            updateTemplateData(result.data)
            onResult(sections, hasMore)
            onLoading(false)
        }

        ResourceStatus.LOADING -> {
            // A later page's loading result never turns the indicator on.
            if (result.isLoading == true && pageNumber == 1) {
                onLoading(true)
            }
        }

        ResourceStatus.ERROR -> {
            onError()
            onLoading(false)
        }
    }
}
