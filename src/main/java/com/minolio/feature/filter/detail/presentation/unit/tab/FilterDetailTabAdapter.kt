package com.minolio.feature.filter.detail.presentation.unit.tab

import unnamed.FilterDetailTabItemUiData

/**
 * Adapter roles that [FilterDetailTabLayout] works through.
 */
interface FilterDetailTabAdapter {

    /**
     * A tab adapter in which exactly one tab is selected at a time.
     */
    interface SingleAdapterHelper {
        fun getItem(position: Int): FilterDetailTabItemUiData?

        /**
         * Returns true only when the selection moved to position.
         */
        fun onSelectTab(position: Int): Boolean
    }
}
