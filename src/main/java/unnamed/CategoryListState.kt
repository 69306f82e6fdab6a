package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

/**
 * The category tabs of an endless category list and the tab whose items load next. Mutable, so the
 * screen's own state follows the tabs; a copy taken for a request keeps the tab it was made for.
 */
data class CategoryListState(
    var categoryList: ArrayList<DisplayCategoryItemDiData> = ArrayList(),
    var currentCtgIndex: Int = 0
)
