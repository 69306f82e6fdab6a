/*
 * Holds a default column count with a mutable list of inner category entries.
 */
package unnamed

data class MenuCategoryUiData2(
    val defaultColumnCount: Int,
    val categoryList: ArrayList<MenuCategoryInnerUiData>
) {
    override fun toString(): String =
        "MenuCategoryUiData(defaultColumnCount=$defaultColumnCount, categoryList=$categoryList)"
}
