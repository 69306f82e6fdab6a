package unnamed

/**
 * The sibling categories of the image swipe unit, in the order the server sent them, with the
 * position of the selected one (-1 when none is selected, the first one when several are).
 */
class CategoryUiData(ctgList: List<SiblingsCtgImageSwipeItemUiData>) {
    val dataList: ArrayList<SiblingsCtgImageSwipeItemUiData> = ArrayList(ctgList)

    val selectedPosition: Int = dataList.indexOfFirst { it.isSelected }
}
