/*
 * Keeps a serializable category selection, recording the selected id when the object is built;
 * initData sets each item's flag by comparing its id with that recorded id.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

class DispCategoryState(
    val currentDispCtgId: String?,
    val priorData: ArrayList<CategorySelectionPriorUiData>?,
    val siblingData: ArrayList<DisplayCategoryItemDiData>?
) : java.io.Serializable {
    private val selectedDispCtgId: String? = priorData?.find { it.isSelected }?.dispCtgId

    fun initData() {
        priorData?.forEach {
            it.isSelected = it.dispCtgId == selectedDispCtgId
        }
    }
}
