/*
 * Turns a category list into sibling-category view holders and remembers the selection so rebuilds
 * can restore it. procInit records the prior id and the first selected id before delegating to
 * procItem. Each non-null item becomes a SiblingCategoryViewHolder entry carrying logData, with a
 * white background when isMissingPrior is set and an arrow only where its id equals the prior's.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

class CategoryItemBuilder(
    val isMissingPrior: Boolean,
    val logData: ReactingLogData?
) {

    var priorCtgId: String? = null
    var selectedCtgId: String? = null

    fun procInit(prior: CategorySelectionPriorUiData?, dataList: List<DisplayCategoryItemDiData?>?): ArrayList<HolderInfo> {
        priorCtgId = prior?.dispCtgId
        selectedCtgId = dataList?.firstOrNull { it?.selected == true }?.dispCtgId
        return procItem(prior, dataList)
    }

    fun procItem(prior: CategorySelectionPriorUiData?, dataList: List<DisplayCategoryItemDiData?>?): ArrayList<HolderInfo> {
        val siblingList = ArrayList<HolderInfo>()
        // Restores the remembered selection only when the same prior is shown again. For example,
        // if items A and C arrive both selected, procInit leaves only A selected.
        if (prior?.dispCtgId == priorCtgId) {
            dataList?.forEach { it?.selected = false }
            dataList?.firstOrNull { it?.dispCtgId == selectedCtgId }?.selected = true
        }

        dataList?.forEach { origin ->
            origin ?: return@forEach
            siblingList.add(
                ItemViewFactory.setReacting(
                    holderInfo = ItemViewFactory.create(
                        holderType = SiblingCategoryViewHolder::class.java,
                        data = getCategorySelectionSiblingUiData(origin).apply {
                            if (isMissingPrior) {
                                bgColor = Color.WHITE
                            }

                            isShowArrow = origin.dispCtgId == prior?.dispCtgId

                        }
                    ),
                    logData = logData
                )
            )
        }

        return siblingList
    }
}
