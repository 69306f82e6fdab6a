package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

fun getCategorySelectionSiblingUiData(data: DisplayCategoryItemDiData): CategorySelectionSiblingUiData {
  val uiData = CategorySelectionSiblingUiData(data.dispCtgId, data.dispCtgNm, data.linkUrl)
  // A null selected counts as not selected.
  uiData.isSelected = data.selected == true
  return uiData
}

/**
 * Maps each prior category to its ui data, keeping the selected flag; a null list gives null.
 */
fun getCategorySelectionPriorUiData(dataList: ArrayList<DisplayCategoryItemDiData>?): ArrayList<CategorySelectionPriorUiData>? {
  return dataList?.mapTo(ArrayList()) { data ->
    CategorySelectionPriorUiData(data.dispCtgId, data.dispCtgNm, data.linkUrl).apply {
      // A null selected counts as not selected.
      isSelected = data.selected == true
    }
  }
}
