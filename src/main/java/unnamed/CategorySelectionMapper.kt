package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

fun getCategorySelectionSiblingUiData(data: DisplayCategoryItemDiData): CategorySelectionSiblingUiData {
  val uiData = CategorySelectionSiblingUiData(data.dispCtgId, data.dispCtgNm, data.linkUrl)
  // A null selected counts as not selected.
  uiData.isSelected = data.selected == true
  return uiData
}
