/*
 * Scans the filter list once at construction to record which entry is marked selected, accepting
 * either "true" or "Y" as the flag.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.FilterData

class FilterSelection(
    val filterList: ArrayList<FilterData>
) {
    var selectedIndex: Int = 0

    init {
        // The counter only advances past unselected entries.
        var index = 0
        filterList.forEach { data ->
            if (data.selected == "true" || data.selected == "Y") {
                // The last matching entry wins, and the value stays 0 when none match; e.g. flags
                // N, N, Y give 2.
                selectedIndex = index
            } else {
                index++
            }
        }
    }
}
