/*
 * Builds a three-column sub-category grid model from display category items, returning null for a
 * null or empty list. Null items are skipped, and empty cells pad the last row to full width.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

data class CategorySubGridUiData(
    val dataList: ArrayList<CategorySubGridItem>) {
    var isShowTopLine = false
}

fun ArrayList<DisplayCategoryItemDiData>?.getCategorySubGridUiData(): CategorySubGridUiData? {
    return this?.takeIf { it.isNotEmpty() }?.run {
        val itemList: ArrayList<CategorySubGridItem> = ArrayList()

        this.forEach { item: DisplayCategoryItemDiData? ->
            if (item != null) {
                itemList.add(
                    CategorySubGridItem(
                        dispCtgId = item.dispCtgId,
                        dispCtgNm = item.dispCtgNm
                    ).let {
                        it.apply {
                            // Keeps the item's default text color when the color code does not
                            // parse to a color int.
                            this.txtColor = StringUtils2.toColorIntOrNull(item.textColrCdVal) ?: txtColor
                            this.isShowHotBadge = StringUtils2.isTrueY(item.isBestDispCtg)
                        }
                    }
                )
            }
        }

        // 3 개로 나누었을 때 나머지 값에 따라서 부족한 개수를 채워 그리드가 깨지지 않게 보이도록 함
        run {
            itemList.size % 3
        }.let {
            // Example: 7 items leave remainder 1, so 2 empty cells are added to reach 9; a
            // remainder of 0 adds none.
            if (it > 0) {
                repeat(3 - it) {
                    itemList.add(CategorySubGridItem(null, null))
                }
            }
        }

        // Null only when every input item was null, since no padding is added to an empty list.
        if (itemList.isNotEmpty()) CategorySubGridUiData(dataList = itemList) else null
    }
}
