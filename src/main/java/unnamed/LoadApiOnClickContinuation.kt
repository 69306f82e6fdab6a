/*
 * Handles an on-click request result for TemplateApiWorker while the coroutine's job is active.
 * The caller's fetch builds sections, which are applied against the passed netObject copy before
 * updateTemplateDataOnClick stores the data. Unlike the endless on-click path, no request item is
 * updated here. Errors only clear loading.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import unnamed.Resource as ApiResult

internal suspend fun TemplateApiWorker.loadApiOnClickContinuation(
    context: CoroutineContext,
    fetch: suspend (TemplateDiData?) -> ArrayList<SectionInfo>,
    netObjectCopy: TemplateNetObject,
    result: ApiResult<TemplateDiData>,
    onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
    onLoading: (Boolean) -> Unit
) {
    if (context.job.isActive) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                val sections = fetch(result.data)
                applySections(sections, result.data, netObjectCopy)

                updateTemplateDataOnClick(result.data)
                onResult(sections, hasMore)
                onLoading(false)
            }

            ResourceStatus.LOADING -> Unit

            ResourceStatus.ERROR -> {
                onLoading(false)
            }
        }
    }
}
