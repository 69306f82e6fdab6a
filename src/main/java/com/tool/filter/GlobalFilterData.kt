/*
 * Collects the filter controls for a bar with a left and a right side. The Builder starts one
 * GlobalFilterData with two empty lists. Its add methods append buttons, layers or spinners to one
 * side and return the builder so calls can chain. Both lists hold Any, so kinds mix freely and
 * items keep the order of the add calls.
 */
package com.tool.filter

import unnamed.GlobalFilterButtonData

data class GlobalFilterData(
    val leftFilterList: MutableList<Any>,
    val rightFilterList: MutableList<Any>
) {
    class Builder {
        /**
         * Made once per builder, and get returns this same instance rather than a copy, so adds
         * made after get still change it.
         */
        private val data: GlobalFilterData = GlobalFilterData(ArrayList(), ArrayList())
        fun addButtonToLeft(buttonData: GlobalFilterButtonData): Builder {
            data.leftFilterList.add(buttonData)
            return this
        }

        fun addButtonToRight(buttonData: GlobalFilterButtonData): Builder {
            data.rightFilterList.add(buttonData)
            return this
        }

        fun <DATA : GlobalFilterView.FilterValue> addLayerToLeft(layerData: GlobalFilterLayerData<DATA>): Builder {
            data.leftFilterList.add(layerData)
            return this
        }

        fun <DATA : GlobalFilterView.FilterValue> addLayerToRight(layerData: GlobalFilterLayerData<DATA>): Builder {
            data.rightFilterList.add(layerData)
            return this
        }

        fun <DATA : GlobalFilterView.FilterOption> addSpinnerToLeft(spinnerData: GlobalFilterSpinnerData<DATA>): Builder {
            data.leftFilterList.add(spinnerData)
            return this
        }
        fun <DATA : GlobalFilterView.FilterOption> addSpinnerToRight(spinnerData: GlobalFilterSpinnerData<DATA>): Builder {
            data.rightFilterList.add(spinnerData)
            return this
        }
        fun get():GlobalFilterData{
            return data
        }
    }
}
