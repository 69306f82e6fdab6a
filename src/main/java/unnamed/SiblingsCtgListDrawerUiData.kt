/*
 * Wraps the drawer's category items.
 */
package unnamed

data class SiblingsCtgListDrawerUiData(

    val dataList : ArrayList<SiblingsCtgListDrawerItemUiData>

) {
    /**
     * Computed once at construction: the first selected item's index, or -1 if none is selected.
     */
    val selectedPosition = dataList.indexOfFirst { it.isSelected }

    override fun toString(): String {
        return "SiblingsCtgListDrawerUiData(dataList=$dataList)"
    }

}
