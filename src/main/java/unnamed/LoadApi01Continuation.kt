/*
 * Handles a first-API load result for TemplateApiWorker and ignores it once the coroutine's job is
 * no longer active. On success, procApi01 parses the data while its callbacks write the worker's
 * apiUrl, itemId and reqItem. Each section's body count is added to totalSize before template data
 * is stored and manipulateApi01 runs. Only a loading result on page 1 shows loading, and errors
 * call onError before loading is cleared.
 */
package unnamed

import com.minolio.feature.template.data.entity.TemplateDiData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.job
import unnamed.Resource as ApiResult

internal suspend fun TemplateApiWorker.loadApi01Continuation(
    context: CoroutineContext,
    isFirstPage: Boolean,
    result: ApiResult<TemplateDiData>,
    onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
    onLoading: (Boolean) -> Unit,
    onError: () -> Unit
) {
    if (!context.job.isActive) return

    when (result.status) {
        ResourceStatus.SUCCESS -> {
            val outerSectionList = sectionProcessor.procOuter()
            val sections = templateProcessor.procApi01(
                data = result.data,
                isInit = isFirstPage,
                pageIndex = pageNumber,
                onChangeApiUrl = { netObject.apiUrl = it },
                onDeptHistCtgBest = { netObject.itemId = it },
                onParseEndlessCategory = { reqItem = it }
            )
            sections.forEach { section ->
                totalSize += section.bodyList.size
            }

            // The snapshot is taken after the parse callbacks changed netObject, so applySections
            // sees the new apiUrl and itemId.
            val currentNetObject = netObject.copy()

            updateTemplateData(result.data)
            templateProcessor.manipulateApi01(sections, totalSize, hasMore)
            applySections(sections, result.data, currentNetObject)

            // Null or empty outer lists are skipped; otherwise two outer sections, for example,
            // take positions 0 and 1 ahead of the parsed ones.
            outerSectionList?.takeIf { it.isNotEmpty() }?.let {
                sections.addAll(0, it)
            }

            onResult(sections, hasMore)
            onLoading(false)
        }

        ResourceStatus.LOADING -> {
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
