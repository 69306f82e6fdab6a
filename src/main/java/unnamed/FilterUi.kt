package unnamed

/**
 * Builders of the content of a GlobalFilterView.
 */
object FilterUi {
    /**
     * Collects the filters of a [FilterPanelData] in display order: spinners added to the left go
     * to its left list, spinners added to the right to its right list.
     */
    class FilterUiBuilder {
        private val leftFilterList = ArrayList<Any>()
        private val rightFilterList = ArrayList<Any>()

        fun addSpinnerToLeft(spinner: SpinnerFilterData<*>): FilterUiBuilder {
            leftFilterList.add(spinner)
            return this
        }

        fun addSpinnerToRight(spinner: SpinnerFilterData<*>): FilterUiBuilder {
            rightFilterList.add(spinner)
            return this
        }

        fun get(): FilterPanelData = FilterPanelData(leftFilterList, rightFilterList)
    }
}
