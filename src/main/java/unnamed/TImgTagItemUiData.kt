/*
 * Holds banner items, a margin flag, a title font size and a mutable selected index.
 */
package unnamed

data class TImgTagItemUiData(
    val itemList: ArrayList<BannerItemData>,
    val hasMargin: Boolean,
    val mainTitleUiFontSize: Float
) {
    var selectedIndex: Int = 0

    /**
     * Reads the entry at selectedIndex through safeGet and is typed nullable.
     */
    val selectedItem: BannerItemData?
        get() = itemList.safeGet(selectedIndex)
}
