/*
 * Adapts a CategorySelectionApi source to CategorySelectionApi2 by forwarding loads and task
 * removal to it.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

internal class CategorySelectionRepositoryImpl(
    private val source: CategorySelectionApi
) : CategorySelectionApi2 {
    /**
     * apiType is ignored, so any call clears the source task exactly as removeTasks does.
     */
    override fun cancel(apiType: String) {
        source.removeTask()
    }

    /**
     * The source request runs only when the returned flow is collected, and its emissions are
     * passed through.
     */
    override suspend fun loadApi(displayMall: DisplayMall, params: RequestParams) = flow {
        emitAll(source.reqCategorySelect(displayMall, params))
    }

    override fun removeTasks() = source.removeTask()
}
