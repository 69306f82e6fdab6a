/*
 * Wraps a variable-area item with one or two lists of filter options and works out, from the
 * attached panel UI state, which option each of four spinner positions points to. Until uiData is
 * set, orders 0 to 3 fall back to index 0.
 */
package com.minolio.base.data.entity.varialbletemplate

import unnamed.FilterPanelData as FilterUiData
import unnamed.Selectable2 as SpinnerItem
import unnamed.safeGet
import java.lang.ref.WeakReference

/**
 * All ITVariableAreaItem members are forwarded to item, and ctgWeakRef holds the category tab
 * weakly so this entry does not keep it alive.
 */
data class FilterListData(
    val item: ITVariableAreaItem,
    val filterList: ArrayList<FilterData>,
    val filterList2: ArrayList<FilterData>?,
    var ctgWeakRef: WeakReference<ITCategoryTab>? = null
) : ITVariableAreaItem by item {

    var uiData: FilterUiData? = null

    // Orders 0 and 1 map to the left spinners, 2 and 3 to the right ones;
    // even orders read from filterList, odd orders from filterList2.
    fun getSelectedItem(order: Int): FilterData? {
        return when (order) {
            0 -> {
                // A missing panel, a missing entry or an entry that is not a SpinnerItem gives
                // position 0, so order 0 then yields the first filter.
                val index =
                    uiData?.leftFilterList?.safeGet(order)?.let { if (it is SpinnerItem) it else null }?.selectedPosition
                        ?: 0
                filterList.safeGet(index)
            }

            1 -> {
                val index =
                    uiData?.leftFilterList?.safeGet(order)?.let { if (it is SpinnerItem) it else null }?.selectedPosition
                        ?: 0
                // Yields null when filterList2 is absent, whatever the spinner position.
                filterList2?.safeGet(index)
            }

            2 -> {
                val index =
                    uiData?.rightFilterList?.safeGet(0)?.let { if (it is SpinnerItem) it else null }?.selectedPosition
                        ?: 0
                filterList.safeGet(index)
            }

            3 -> {
                val index =
                    uiData?.rightFilterList?.safeGet(1)?.let { if (it is SpinnerItem) it else null }?.selectedPosition
                        ?: 0
                filterList2?.safeGet(index)
            }

            else -> null
        }
    }

    var removeTargetSkip = false

    /**
     * False for orders outside 0 to 3 or when the matching entry cannot be read.
     */
    fun isSelected(order: Int) = when (order) {
        0 -> uiData?.leftFilterList?.safeGet(0)?.let { if (it is SpinnerItem) it else null }?.isSelected
            ?: false

        1 -> uiData?.leftFilterList?.safeGet(1)?.let { if (it is SpinnerItem) it else null }?.isSelected
            ?: false

        2 -> uiData?.rightFilterList?.safeGet(0)?.let { if (it is SpinnerItem) it else null }?.isSelected
            ?: false

        3 -> uiData?.rightFilterList?.safeGet(1)?.let { if (it is SpinnerItem) it else null }?.isSelected
            ?: false

        else -> false
    }
}
