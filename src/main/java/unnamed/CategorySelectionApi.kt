/*
 * Declares a suspending request that loads CategorySelectionDiData for a display mall as a
 * ResourceFlow, and also inherits TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData

interface CategorySelectionApi : TaskRemover {
    suspend fun reqCategorySelect(displayMall: DisplayMall, params: RequestParams2): ResourceFlow<CategorySelectionDiData>
}
