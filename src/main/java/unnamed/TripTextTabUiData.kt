package unnamed

/**
 * Tab selection is the isSelected flag on each tab; the getters return the first selected tab, or
 * -1 and null when none is selected.
 */
data class TripTextTabUiData(val tabDataList: ArrayList<TripTextTab>) {
    fun getSelectedPosition(): Int {
        tabDataList.forEachIndexed { index, tripTab ->

            if (tripTab.isSelected) {
                return index
            }

        }
        return -1
    }

    /**
     * Clears every flag first, so an out-of-range position throws after the old selection has
     * already been lost.
     */
    fun setSelectedPosition(position: Int) {
        tabDataList.forEach {
            it.isSelected = false
        }

        tabDataList[position].isSelected = true

    }


    val selectedTabItem: TripTextTab?
        get() {
            tabDataList.forEach {
                if (it.isSelected) {
                    return it
                }
            }
            return null
        }
}
