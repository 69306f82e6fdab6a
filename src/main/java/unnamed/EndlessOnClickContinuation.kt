/*
 * Handles one endless on-click request result for TemplateApiWorker, and only while the calling
 * coroutine's job is still active. On success it builds sections with the caller's fetch and
 * applies them against the given net object copy. It then updates request item data and reports
 * the sections with hasMore before clearing loading.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import unnamed.Resource as ApiResult

internal suspend fun TemplateApiWorker.endlessOnClickContinuation(
    context: CoroutineContext,
    fetch: suspend (TemplateDiData?) -> ArrayList<SectionInfo>,
    netObjectCopy: TemplateNetObject,
    reqItemProvider: () -> RequestItem?,
    defaultReqItem: RequestItem,
    result: ApiResult<TemplateDiData>,
    onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
    onLoading: (Boolean) -> Unit
) {
    if (context.job.isActive) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                val sections = fetch(result.data)
                applySections(sections, result.data, netObjectCopy)

                // When the provider yields null, defaultReqItem is used, so a successful result
                // always updates some request item.
                updateReqItemData(
                    reqItemProvider() ?: defaultReqItem,
                    result
                )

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
