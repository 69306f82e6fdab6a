/*
 * Holds swipeable category text items and the index of the selected one.
 */
package unnamed

data class SiblingsCtgTextSwipeUiData(
    val dataList: ArrayList<CategoryTextSwipeItem>
) {

    /**
     * This is -1 when nothing is selected and the first match when several are.
     */
    val selectedPosition = dataList.indexOfFirst { it.isSelected }
}
