/*
 * Defines the closed set of category-screen events: choosing a category by display id, choosing a
 * prior category's item data, or opening a category popup with header data, offset, optional log
 * data and a close listener.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

sealed class CategoryEvent {
    class CategoryIdSelected(
        val dispCtgId: String,
    ) : CategoryEvent()

    class PriorCategorySelected(
        val priorCtgInfo: DisplayCategoryItemDiData,
    ) : CategoryEvent()

    class CategoryPopupOpen(
        val data: CtgHeaderUiData,
        val offset: Int,
        val logData: ReactingLogData?,
        val onCloseEventListener: CloseListener,
    ) : CategoryEvent()
}
